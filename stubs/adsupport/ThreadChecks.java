package adsupport;

import android.os.Looper;

/** Stands in for Google Mobile Ads' internal thread checks under the name the code uses: checkMainThread fails with the message off the main thread. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
