/*
 * Stores the constructor's source in b, while c and d start null and the flag a starts false.
 */
package com.google.android.gms.internal.ads;

public final class l11 {
    public final m5.c1_2 b;

    public androidx.lifecycle.a1_2 c = null;

    public ka_2 d = null;

    public boolean a;

    public l11(u31 configSource) {
        this.b = configSource;
    }
}
