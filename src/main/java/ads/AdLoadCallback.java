package ads;

import android.util.Log;

import adsdk.LoadFailure;

import app.mainui.SplashAppOpenAdLoader;

import com.google.android.gms.internal.ads.va_2;
import com.google.android.gms.internal.ads.y11;
import com.taldavan.voicetranslator.application.MainApplication;

import java.util.Date;

/**
 * Load callback for an AdRequest
 */
public final class AdLoadCallback extends y11 {
    public final int type;
    public final Object target;

    public AdLoadCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void j(LoadFailure error) {
        int type = this.type;
        Object target = this.target;
        // A type of 0 targets an AppOpenAdManager. Any other value targets a
        // SplashAppOpenAdLoader.
        switch (type) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) target;
                // Clearing this flag lets the next loadAd call try again. If it stayed true,
                // loadAd would never request another ad.
                appOpenAdManager.loading = false;
                Log.e(MainApplication.TAG, "onAdFailedToLoad: " + (String) error.message);
                return;
            default:
                SplashAppOpenAdLoader appOpenAdLoader = (SplashAppOpenAdLoader) target;
                appOpenAdLoader.isLoadingAd = false;
                Log.e(SplashAppOpenAdLoader.TAG, "onAdFailedToLoad: " + (String) error.message);
                return;
        }
    }

    public final void storeAd(va_2 ad) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) target;
                appOpenAdManager.appOpenAd = ad;
                appOpenAdManager.loading = false;
                // The load time feeds the four-hour freshness check in loadAd.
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
     * Both branches cast the same way. A loaded object that is not a va_2 throws
     * ClassCastException.
     */
    @Override
    public final void k(Object loaded) {
        va_2 ad;
        int type = this.type;
        switch (type) {
            case 0:
                ad = (va_2) loaded;
                break;
            default:
                ad = (va_2) loaded;
                break;
        }
        storeAd(ad);
    }
}
