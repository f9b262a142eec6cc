/*
 * Receives the result of an app-open ad load and writes it into whichever object started the load,
 * chosen by the type tag. A type of 0 means the target is an AppOpenAdManager, which is what
 * AppOpenAdManager.loadAd passes; any other value means a SplashAppOpenAdLoader. On success the
 * ad, a cleared loading flag and the current epoch time in milliseconds are written to the target.
 * On failure only the loading flag is cleared and the error is logged. The target must match the
 * tag or the cast throws ClassCastException.
 */
package ads;

import android.util.Log;

import app.mainui.SplashAppOpenAdLoader;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.taldavan.voicetranslator.application.MainApplication;

import java.util.Date;

/**
 * Load callback for an AdRequest
 */
public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final int type;
    public final Object target;

    public AdLoadCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (type) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) target;
                // Clearing the flag lets the next loadAd call start a new request, while any ad
                // already cached on the manager is left in place.
                appOpenAdManager.loading = false;
                Log.e(MainApplication.TAG, "onAdFailedToLoad: " + error.getMessage());
                return;
            default:
                SplashAppOpenAdLoader appOpenAdLoader = (SplashAppOpenAdLoader) target;
                appOpenAdLoader.isLoadingAd = false;
                Log.e(SplashAppOpenAdLoader.TAG, "onAdFailedToLoad: " + error.getMessage());
                return;
        }
    }

    public final void storeAd(AppOpenAd ad) {
        switch (type) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) target;
                appOpenAdManager.appOpenAd = ad;
                appOpenAdManager.loading = false;
                appOpenAdManager.loadTimeMillis = new Date().getTime();
                return;
            default:
                SplashAppOpenAdLoader appOpenAdLoader = (SplashAppOpenAdLoader) target;
                appOpenAdLoader.appOpenAd = ad;
                appOpenAdLoader.isLoadingAd = false;
                appOpenAdLoader.loadTime = new Date().getTime();
                return;
        }
    }

    /**
     * Both branches take the loaded ad the same way.
     */
    @Override
    public final void onAdLoaded(AppOpenAd loaded) {
        AppOpenAd ad;
        switch (type) {
            case 0:
                ad = loaded;
                break;
            default:
                ad = loaded;
                break;
        }
        storeAd(ad);
    }
}
