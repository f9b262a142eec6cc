package app.events;

import android.os.SystemClock;

/** Stands in for ML Kit's internal stopwatch under the name the code uses: the time from start() to stop(). */
public final class ElapsedTimer {
    private long startedAt;
    private long elapsedMillis;

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        elapsedMillis = SystemClock.elapsedRealtime() - startedAt;
    }

    public long elapsedMillis() {
        return elapsedMillis;
    }
}
