package app.ads.handlers;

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
        int defaultInt = BranchingActivity.DEFAULT_INT;
        BranchingActivity branchingActivity = this.activity;
        Intrinsics.checkNotNullParameter(branchingActivity, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        branchingActivity.showStartButton();
    }

    @Override
    public final void onCanceled() {
        int defaultInt = BranchingActivity.DEFAULT_INT;
        BranchingActivity branchingActivity = this.activity;
        Intrinsics.checkNotNullParameter(branchingActivity, "this$0");
        branchingActivity.showStartButton();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd loadedNativeAd) {
        int defaultInt = BranchingActivity.DEFAULT_INT;
        BranchingActivity branchingActivity = this.activity;
        Intrinsics.checkNotNullParameter(branchingActivity, "this$0");
        // The previous native ad is released before any new one replaces it.
        NativeAd previousAd = branchingActivity.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        // When splashNativeEnabled is false, the new ad is neither stored nor shown.
        if (branchingActivity.splashNativeEnabled) {
            branchingActivity.nativeAd = loadedNativeAd;
            ActivityBranchingBinding splashBindingBase = branchingActivity.binding;
            if (splashBindingBase != null) {
                splashBindingBase.nativeAdBinding.loadingShimmer.stopShimmer();
                ActivityBranchingBinding splashBindingBase2 = branchingActivity.binding;
                if (splashBindingBase2 != null) {
                    // Hides the progress indicator (8 is GONE) and reveals the ad container (0 is
                    // VISIBLE) before filling the view.
                    splashBindingBase2.nativeAdBinding.loadingShimmer.setVisibility(8);
                    ActivityBranchingBinding splashBindingBase3 = branchingActivity.binding;
                    if (splashBindingBase3 != null) {
                        splashBindingBase3.nativeAdBinding.adContainer.setVisibility(0);
                        NativeAd currentAd = branchingActivity.nativeAd;
                        // Only asserted, since nativeAd was assigned just above.
                        Intrinsics.checkNotNull(currentAd);
                        ActivityBranchingBinding splashBindingBase4 = branchingActivity.binding;
                        if (splashBindingBase4 != null) {
                            NativeAdView nativeAdView = splashBindingBase4.nativeAdBinding.adView;
                            Intrinsics.checkNotNullExpressionValue(nativeAdView, "binding.llNativeAdSplash.adView");
                            AppUtils.populateNativeAdViewWithBody(branchingActivity, currentAd, nativeAdView, false);
                            return;
                        }
                        // Each missing binding ends in a NullPointerException, so none of the
                        // later view updates run.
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
