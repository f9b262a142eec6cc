package app.callbacks;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.taldavan.voicetranslator.activity.DailyNotificationActivity;
import com.taldavan.voicetranslator.activity.HistoryDetailActivity;

import app.ui.binding.LayoutNativeAdBinding;
import app.util.AppUtils;

/**
 * Native ad listener of the screens that load their own native ad: kind 17 is
 * DailyNotificationActivity, 18 (and any other kind) HistoryDetailActivity. The loaded ad replaces
 * the one held, which is destroyed; the shimmer stops and hides, and the ad shows in the screen's
 * ad view.
 */
public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final Object owner;

    public NativeAdLoadedCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        LayoutNativeAdBinding adBinding;
        switch (kind) {
            case 17: {
                DailyNotificationActivity activity = (DailyNotificationActivity) owner;
                if (activity.nativeAd != null) {
                    activity.nativeAd.destroy();
                }
                activity.nativeAd = nativeAd;
                adBinding = activity.binding.adIncludeBinding;
                break;
            }
            default: {
                HistoryDetailActivity activity = (HistoryDetailActivity) owner;
                if (activity.nativeAd != null) {
                    activity.nativeAd.destroy();
                }
                activity.nativeAd = nativeAd;
                adBinding = activity.binding.adIncludeBinding;
                break;
            }
        }
        adBinding.shimmerLayout.stopShimmer();
        adBinding.shimmerLayout.setVisibility(View.GONE);
        adBinding.nativeAdLayout.setVisibility(View.VISIBLE);
        AppUtils.populateNativeAdViewWithBody(adBinding.adView.getContext(), nativeAd, adBinding.adView, false);
    }
}
