package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stands in for Google Mobile Ads' internal flag registry (shrunk name ke): N8 is the flag that
 * allows initializing on a background executor (off), and a(context) loads the flags, which here
 * keep their defaults.
 */
public final class ke {
    public static final ge N8 = new ge(Boolean.FALSE);

    private ke() {
    }

    public static void a(Context context) {
    }
}
