package adsclient;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** Stands in for Google Mobile Ads' internal executors: a thread pool and a serial one. */
public final class AdExecutors {
    public static final Executor THREAD_POOL = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor SERIAL = AsyncTask.SERIAL_EXECUTOR;

    private AdExecutors() {
    }
}
