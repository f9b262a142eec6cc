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

/**
 * Shows native ads on the real-time options screen and records an earned reward.
 */
public final class RealTimeOptionsAdListener implements NativeAd.OnNativeAdLoadedListener, OnUserEarnedRewardListener {

    public final RealTimeOptionsFragment fragment;

    public RealTimeOptionsAdListener(RealTimeOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd it) {
        RealTimeOptionsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!(fragment.nativeAd == null)) {
            fragment.nativeAd.destroy();
        }
        fragment.nativeAd = it;
        FragmentRealTimeOptionsBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.nativeAd.shimmerLayout.stopShimmer();
        FragmentRealTimeOptionsBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding1.nativeAd.shimmerLayout.setVisibility(View.GONE);
        FragmentRealTimeOptionsBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding2.nativeAd.nativeAdLayout.setVisibility(View.VISIBLE);
        if (fragment.isAdded()) {
            Context context = fragment.requireContext();
            NativeAd adWrapper = fragment.nativeAd;
            Intrinsics.checkNotNull(adWrapper);
            FragmentRealTimeOptionsBinding binding3 = fragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            NativeAdView adView = binding3.nativeAd.adView;
            Intrinsics.checkNotNullExpressionValue(adView, "binding.llAdContainer.adView");
            AppUtils.populateNativeAdViewWithBody(context, adWrapper, adView, false);
        }

    }

    @Override
    public final void onUserEarnedReward(RewardItem it) {
        RealTimeOptionsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.bottomSheetShown = true;
    }
}
