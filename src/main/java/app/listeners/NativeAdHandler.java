package app.listeners;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.taldavan.voicetranslator.fragment.HomeFragment;

import app.util.AppUtils;

/**
 * Receives a loaded native ad. Kind 20 is the home screen's ad: it replaces the held ad, stops the
 * shimmer and shows the filled ad in its place.
 */
public final class NativeAdHandler implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final Object owner;

    public NativeAdHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        HomeFragment fragment = (HomeFragment) owner;
        if (fragment.nativeAd != null) {
            fragment.nativeAd.destroy();
        }
        fragment.nativeAd = nativeAd;
        fragment.binding.nativeAdInclude.shimmerLayout.stopShimmer();
        fragment.binding.nativeAdInclude.shimmerLayout.setVisibility(View.GONE);
        fragment.binding.nativeAdInclude.nativeAdLayout.setVisibility(View.VISIBLE);
        // The ad view is filled only while the fragment is attached.
        if (fragment.isAdded()) {
            AppUtils.populateNativeAdViewWithBody(fragment.requireContext(), nativeAd, fragment.binding.nativeAdInclude.adView, false);
        }
    }
}
