package adsclient;

import android.content.Context;

/**
 * Stands in for Google Mobile Ads' internal task that initializes on a background executor (the
 * kind told apart the two executors): it initializes the settings manager.
 */
public final class InitializeRunnable implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public InitializeRunnable(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread(context);
    }
}
