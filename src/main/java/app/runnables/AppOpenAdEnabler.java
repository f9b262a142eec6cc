package app.runnables;

import com.taldavan.voicetranslator.application.MainApplication;

/**
 * Posted a short while after a screen sent the user to a system prompt (the camera permission,
 * the speech recognizer) with app-open ads turned off, so that coming back shows no app-open ad:
 * turns app-open ads on again.
 */
public final class AppOpenAdEnabler implements Runnable {
    public final int kind;

    public AppOpenAdEnabler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!MainApplication.isAppOpenAdEnabled) {
            MainApplication.isAppOpenAdEnabled = true;
        }
    }
}
