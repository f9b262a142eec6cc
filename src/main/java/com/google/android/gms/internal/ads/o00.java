/*
 * Calls the listener x.a() when the config y and two flags pick a moment. When Y is 2 and flag h1
 * is on, l calls it at once for a q of 0; otherwise it hands B and a bi0 to ca_2.r with executor A
 * and schedules a z7_2 task after q milliseconds, kept in C. r0 fails B, o completes it with TRUE,
 * and either one cancels C. With U8 on and Y not 2, E calls it, as does the first I0 whose info
 * has j set; with U8 off and Y of 0 or 1, N calls it.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import adsclient.Flags;

public final class o00 implements e10, l40, o30, o10, da_2 {
    public final q10 x;
    public final cp0 y;
    public final Executor A;

    public final ScheduledExecutorService z;
    public final z01 B = new z01();
    /**
     * Lets the I0 path call the listener at most once.
     */
    public final AtomicBoolean D = new AtomicBoolean();

    public ScheduledFuture C;

    public o00(q10 listener, cp0 adConfig, ScheduledExecutorService scheduler, es executor) {
        this.x = listener;
        this.y = adConfig;
        this.z = scheduler;
        this.A = executor;
    }

    public final boolean a() {
        return y.Y == 2;
    }

    @Override
    public final void l() {
        if (((Boolean) c4.q_2.d.c.a(Flags.h1)).booleanValue()) {
            if (a()) {
                if (y.q == 0) {
                    x.a();
                    return;
                }
                l5.ca_2.r(B, new bi0(9, this), A);
                long millis = y.q;
                z7_2 timeoutTask = new z7_2(23, this);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // C is kept so that r0 or o can cancel the timer.
                C = z.schedule(timeoutTask, millis, timeUnit);
            }
        }
    }

    @Override
    public final synchronized void r0(c4.e2_2 exception) {
        // Both settling methods are synchronized and check isDone, so B is settled once and any
        // later call is ignored.
        if (B.isDone()) {
            return;
        }
        if (C != null) {
            C.cancel(true);
        }
        B.i(new Exception());
    }

    @Override
    public final synchronized void o() {
        if (B.isDone()) {
            return;
        }
        if (C != null) {
            C.cancel(true);
        }
        B.h(Boolean.TRUE);
    }

    @Override
    public final void N() {
        int i = y.Y;
        if (i == 0 || i == 1) {
            if (!((Boolean) c4.q_2.d.c.a(Flags.U8)).booleanValue()) {
                x.a();
            }
        }
    }

    @Override
    public final void F() {
    }

    @Override
    public final void K() {
    }

    @Override
    public final void c0() {
    }

    @Override
    public final void q() {
    }

    @Override
    public final void I0(ca_2 adInfo) {
        if (((Boolean) c4.q_2.d.c.a(Flags.U8)).booleanValue()) {
            if (!a()) {
                if (adInfo.j) {
                    AtomicBoolean atomicBoolean = this.D;
                    // compareAndSet admits only the first call that qualifies, across threads too.
                    if (atomicBoolean.compareAndSet(false, true)) {
                        adslog.AdsLogger.a("Full screen 1px impression occurred");
                        this.x.a();
                    }
                }
            }
        }
    }

    @Override
    public final void f() {
    }

    @Override
    public final void n(zo event, String type, String str) {
    }

    @Override
    public final void E() {
        if (((Boolean) c4.q_2.d.c.a(Flags.U8)).booleanValue()) {
            if (!a()) {
                x.a();
            }
        }
    }
}
