package app.fragment.callbacks;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.rw;
import com.taldavan.voicetranslator.fragment.RealTimeOptionsFragment;

import app.common.Preconditions;
import app.ui.binding.MainContentBinding;
import app.util.AppUtils;

import ads.OnUserEarnedRewardListener;
import nativead.NativeAd;
import nativead.OnNativeAdLoadedListener;

/**
 * Shows native ads on the real-time options screen and records an earned reward.
 */
public final class RealTimeOptionsAdListener implements OnNativeAdLoadedListener, OnUserEarnedRewardListener {

    public final RealTimeOptionsFragment fragment;

    public RealTimeOptionsAdListener(RealTimeOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNativeAdLoaded(dn it) {
        RealTimeOptionsFragment fragment = this.fragment;
        Preconditions.checkParameterIsNotNull("this$0", fragment);
        if (!(fragment.adLoader == null)) {
            fragment.adLoader.destroy();
        }
        fragment.adLoader = it;
        MainContentBinding binding = fragment.binding;
        if (binding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }

        binding.llAdContainer.shimmerLayout.stopShimmer();
        MainContentBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }

        binding1.llAdContainer.shimmerLayout.setVisibility(View.GONE);
        MainContentBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }

        binding2.llAdContainer.adLayout.setVisibility(View.VISIBLE);
        if (fragment.isAdded()) {
            Context context = fragment.requireContext();
            NativeAd adWrapper = fragment.adLoader;
            Preconditions.checkNotNull(adWrapper);
            MainContentBinding binding3 = fragment.binding;
            if (binding3 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }

            NativeAdView adView = binding3.llAdContainer.adView;
            Preconditions.checkExpressionValueIsNotNull("binding.llAdContainer.adView", adView);
            AppUtils.populateNativeAdViewWithBody(context, adWrapper, adView, false);
        }

    }

    @Override
    public final void onUserEarnedReward(rw it) {
        RealTimeOptionsFragment fragment = this.fragment;
        Preconditions.checkParameterIsNotNull("this$0", fragment);
        fragment.bottomSheetShown = true;
    }
}
