/*
 * Implements h2_2 by delegating every method to the g1_2 held in analytics. The methods h, b, c
 * and f return that object's results as they are, while a, d, i, k and k0 wrap their arguments in
 * a new s0_2, u0_2, r0_2 or a1_2 built around the same g1_2 and pass it to its b method. The
 * string getters e, g, j and n each call a2.a_2.o with a fresh e0_2 and differ only in the int and
 * long they pass.
 */
package analytics2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.u0_2;

import java.util.List;
import java.util.Map;

import r5.h2_2;

public final class AnalyticsBridge implements h2_2 {
    public final g1_2 analytics;

    public AnalyticsBridge(g1_2 measurement) {
        this.analytics = measurement;
    }

    @Override
    public final Map h(String str, String str2, boolean flag) {
        return this.analytics.g(str, str2, flag);
    }

    @Override
    public final void a(String str, String str2, Bundle bundle) {
        this.analytics.b(new s0_2(this.analytics, str, str2, bundle, 0));
    }

    @Override
    public final int b(String str) {
        return this.analytics.c(str);
    }

    @Override
    public final long c() {
        return this.analytics.d();
    }

    @Override
    public final void d(String str) {
        // Builds the same u0_2 as k0 except for the trailing int, which is 0 here and 1 there.
        this.analytics.b(new u0_2(this.analytics, str, 0));
    }

    @Override
    public final String e() {
        // The only getter passing 50 rather than 500.
        return a2.a_2.o(this.analytics, new e0_2(), 1, 50L);
    }

    @Override
    public final List f(String str, String str2) {
        return this.analytics.f(str, str2);
    }

    @Override
    public final String g() {
        return a2.a_2.o(this.analytics, new e0_2(), 4, 500L);
    }

    @Override
    public final void i(Bundle bundle) {
        this.analytics.b(new r0_2(this.analytics, bundle, 0));
    }

    @Override
    public final String j() {
        return a2.a_2.o(this.analytics, new e0_2(), 3, 500L);
    }

    @Override
    public final void k(String str, String str2, Bundle bundle) {
        g1_2 measurement = this.analytics;
        // Dereferences the field so that a null g1_2 throws NullPointerException here, before the
        // a1_2 is built.
        measurement.getClass();
        measurement.b(new a1_2(measurement, str, str2, bundle));
    }

    @Override
    public final void k0(String str) {
        this.analytics.b(new u0_2(this.analytics, str, 1));
    }

    @Override
    public final String n() {
        return a2.a_2.o(this.analytics, new e0_2(), 0, 500L);
    }
}
