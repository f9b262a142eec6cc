package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** Stands in for Google Mobile Ads' internal executors (shrunk name qr): a, a thread pool, and b, a serial one. */
public final class qr {
    public static final Executor a = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor b = AsyncTask.SERIAL_EXECUTOR;

    private qr() {
    }
}
