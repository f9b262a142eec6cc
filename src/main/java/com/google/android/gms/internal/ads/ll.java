/*
 * Wraps a binder under the mediation interscroller ad descriptor; x0 makes call 2 and reads the
 * reply's int as a boolean, nonzero being true.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class ll extends v9_2 implements ml {
    public ll(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd", 0);
    }

    public final boolean x0() {
        Parcel reply = s2(s1(), 2);
        ClassLoader classLoader = x9_2.a;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
