/*
 * Acts on the BranchingActivity passed in, which is the only state it holds. Failure and
 * cancellation callbacks from the update-info task end in showStartButton. The native ad callback
 * replaces the activity's stored ad and fills the splash ad view with it. Every callback first
 * checks the activity reference and throws if it is null.
 */
package app.ads.handlers;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.taldavan.voicetranslator.activity.BranchingActivity;

import app.ui.binding.ActivityBranchingBinding;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for the update task's failure and cancellation and for the splash native ad load.
 * The first two both reveal the start button.
 */
public final class BranchingAdListener implements OnFailureListener, OnCanceledListener, NativeAd.OnNativeAdLoadedListener {
    public final BranchingActivity activity;

    public BranchingAdListener(BranchingActivity branchingActivity) {
        this.activity = branchingActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        BranchingActivity branchingActivity = this.activity;
        Intrinsics.checkNotNullParameter(branchingActivity, "this$0");
        // The exception is only null-checked, and its content does not affect the outcome.
        Intrinsics.checkNotNullParameter(exc, "it");
        branchingActivity.showStartButton();
    }

    @Override
    public final void onCanceled() {
        BranchingActivity branchingActivity = this.activity;
        Intrinsics.checkNotNullParameter(branchingActivity, "this$0");
        branchingActivity.showStartButton();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd loadedNativeAd) {
        BranchingActivity branchingActivity = this.activity;
        Intrinsics.checkNotNullParameter(branchingActivity, "this$0");
        // The earlier ad is destroyed before the flag is checked. When splashNativeEnabled is
        // false, that destroyed ad stays in nativeAd and loadedNativeAd is not kept.
        NativeAd previousAd = branchingActivity.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        if (branchingActivity.splashNativeEnabled) {
            branchingActivity.nativeAd = loadedNativeAd;
            ActivityBranchingBinding binding = branchingActivity.binding;
            if (binding != null) {
                // binding is read again before each step. A null read at any step throws
                // UninitializedPropertyAccessException naming binding, and the view changes made
                // before that point remain.
                binding.nativeAdBinding.loadingShimmer.stopShimmer();
                binding = branchingActivity.binding;
                if (binding != null) {
                    // Hides the progress indicator and reveals the ad container before filling
                    // the view.
                    binding.nativeAdBinding.loadingShimmer.setVisibility(View.GONE);
                    binding = branchingActivity.binding;
                    if (binding != null) {
                        binding.nativeAdBinding.adContainer.setVisibility(View.VISIBLE);
                        // Re-reads the ad just stored above, so checkNotNull throws only when
                        // loadedNativeAd was null.
                        NativeAd currentAd = branchingActivity.nativeAd;
                        Intrinsics.checkNotNull(currentAd);
                        binding = branchingActivity.binding;
                        if (binding != null) {
                            NativeAdView nativeAdView = binding.nativeAdBinding.adView;
                            // The label string only names the view in the exception thrown when
                            // adView is null.
                            Intrinsics.checkNotNullExpressionValue(nativeAdView, "binding.llNativeAdSplash.adView");
                            AppUtils.populateNativeAdViewWithBody(branchingActivity, currentAd, nativeAdView, false);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
