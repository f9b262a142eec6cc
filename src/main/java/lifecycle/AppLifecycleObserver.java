package lifecycle;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.taldavan.voicetranslator.application.MainApplication;

import java.util.Date;

import ads.AppOpenAdManager;
import ads.FullScreenAdCallback;
import ads.ShowCompleteListener;

/**
 * Observer of the process lifecycle. Kind 3, the only kind the program creates, is the
 * application's: each time the app comes to the foreground it shows the app-open ad over the
 * current activity, unless the user is subscribed, app-open ads are off (the onResume_AppOpen flag,
 * or a screen that turned isAppOpenAdEnabled off while it sent the user elsewhere) or an ad is
 * already showing. With no ad less than four hours old, it loads one for the next time instead.
 */
public final class AppLifecycleObserver implements DefaultLifecycleObserver, ShowCompleteListener {
    public final int kind;
    public final Object target;

    public AppLifecycleObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        if (kind != 3) {
            return;
        }
        MainApplication application = (MainApplication) target;
        AppOpenAdManager manager = application.appOpenAdController;
        Activity activity = application.currentActivity;
        if (manager == null || activity == null || application.isSubscribed || !MainApplication.isAppOpenAdEnabled
                || !application.isOnResumeAppOpenAdEnabled.get() || manager.showing) {
            return;
        }
        AppOpenAd ad = manager.appOpenAd;
        // 14400000 ms is 4 hours, the same freshness window as AppOpenAdManager.loadAd.
        if (ad == null || new Date().getTime() - manager.loadTimeMillis >= 14400000L) {
            manager.loadAd(activity);
            return;
        }
        // FullScreenAdCallback clears the showing flag and loads the next ad when this one closes.
        ad.setFullScreenContentCallback(new FullScreenAdCallback(manager, this, activity));
        manager.showing = true;
        ad.show(activity);
    }
}
