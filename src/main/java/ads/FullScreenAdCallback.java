/*
 * Handles the end of a full-screen ad shown through an AppOpenAdManager, whether it was dismissed
 * or failed to show. It drops the used ad, clears the showing flag and asks the manager to load
 * another, using the stored activity as context.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback for a full-screen ad
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final ShowCompleteListener listener;
    public final Activity activity;

    public FullScreenAdCallback(AppOpenAdManager manager, ShowCompleteListener showListener, Activity activity) {
        this.manager = manager;
        this.listener = showListener;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager appOpenAdManager = this.manager;
        // Nulling the ad before loadAd makes the freshness check fail, so a new request starts
        // unless one is already loading.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.showing = false;
        appOpenAdManager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError failure) {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.showing = false;
        appOpenAdManager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
