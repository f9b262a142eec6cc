package adslog;

import android.util.Log;

/** Stands in for Google Mobile Ads' internal logger: logs under the tag "Ads". */
public final class AdsLogger {
    private static final String TAG = "Ads";

    private AdsLogger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
