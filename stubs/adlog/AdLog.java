package adlog;

import adslog.AdsLogger;

/** Stands in for Google Mobile Ads' internal logger under the name this code uses: each call hands on to adslog.AdsLogger. */
public final class AdLog {
    private AdLog() {
    }

    public static void warn(String message, Throwable throwable) {
        AdsLogger.warn(message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        AdsLogger.error(message, throwable);
    }

    public static void logInfo(String message) {
        AdsLogger.info(message);
    }

    public static void logWarning(String message, Throwable throwable) {
        AdsLogger.warn(message, throwable);
    }
}
