/*
 * Two shared instances serve two interfaces: a_4 returns a boolean read through the measurement
 * f8_2 field i, and f calls F() on the pp it receives.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.f8_2;

import java.util.List;

import r5.i0_2;
import r5.l0_2;

public final class oo0 implements i0_2, sn0 {
    public static final oo0 x = new oo0();
    public static final oo0 y = new oo0();

    @Override
    public final Object a_4() {
        List list = l0_2.a;
        ((f8_2) d8_2.y.a()).getClass();
        return ((Boolean) f8_2.i.b()).booleanValue();
    }

    @Override
    public final void f(Object obj) {
        ((pp) obj).F();
    }
}
