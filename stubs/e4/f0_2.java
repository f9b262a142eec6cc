package e4;

import adslog.AdsLogger;

/** Stands in for Google Mobile Ads' internal logger under the shrunk name the code uses: k warns, h logs an error, both through adslog.AdsLogger. */
public final class f0_2 {
    private f0_2() {
    }

    public static void k(String message, Throwable throwable) {
        AdsLogger.warn(message, throwable);
    }

    public static void h(String message, Throwable throwable) {
        AdsLogger.error(message, throwable);
    }
}
