/*
 * Listens for two ad events on the real-time options screen. A loaded native ad replaces the one
 * held in the fragment's nativeAd, after the old one is destroyed, and is shown in place of the
 * shimmer placeholder. A reward earned from a rewarded ad sets the fragment's bottomSheetShown
 * flag. RewardedAdCallback passes an instance of this class as the reward listener when it shows
 * the ad.
 */
package app.fragment.callbacks;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.taldavan.voicetranslator.fragment.RealTimeOptionsFragment;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.FragmentRealTimeOptionsBinding;
import app.util.AppUtils;

public final class RealTimeOptionsAdListener implements NativeAd.OnNativeAdLoadedListener, OnUserEarnedRewardListener {

    public final RealTimeOptionsFragment fragment;

    public RealTimeOptionsAdListener(RealTimeOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        RealTimeOptionsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only one ad stays alive on the fragment, because the previous one is destroyed before
        // the reference is overwritten.
        if (!(fragment.nativeAd == null)) {
            fragment.nativeAd.destroy();
        }
        fragment.nativeAd = nativeAd;
        FragmentRealTimeOptionsBinding binding = fragment.binding;
        // binding is re-read before each use. If it is null the call throws, and the new ad stays
        // stored but unshown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.nativeAd.shimmerLayout.stopShimmer();
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.nativeAd.shimmerLayout.setVisibility(View.GONE);
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.nativeAd.nativeAdLayout.setVisibility(View.VISIBLE);
        // The layout switch happens even when the fragment is detached. Filling the ad view needs
        // an attached fragment, because it calls requireContext.
        if (fragment.isAdded()) {
            Context context = fragment.requireContext();
            NativeAd currentAd = fragment.nativeAd;
            Intrinsics.checkNotNull(currentAd);
            binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            NativeAdView adView = binding.nativeAd.adView;
            Intrinsics.checkNotNullExpressionValue(adView, "binding.llAdContainer.adView");
            AppUtils.populateNativeAdViewWithBody(context, currentAd, adView, false);
        }

    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        RealTimeOptionsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only sets the flag; nothing here clears it.
        fragment.bottomSheetShown = true;
    }
}
