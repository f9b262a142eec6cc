package adsclient;

import android.content.Context;

/**
 * Stands in for Google Mobile Ads' internal flag registry: INIT_ON_BACKGROUND_THREAD is the flag
 * that allows initializing on a background executor (off), and load(context) loads the flags,
 * which here keep their defaults.
 */
public final class Flags {
    public static final Flag INIT_ON_BACKGROUND_THREAD = new Flag(Boolean.FALSE);

    private Flags() {
    }

    public static void load(Context context) {
    }
}
