package app.events;

import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.sdk.DirectExecutor;

/**
 * Stands in for ML Kit's internal model syncer under the name the code uses: it checks the
 * translation models at most once in SYNC_PERIOD, on its executor; lastSync is when it last did.
 */
public final class ModelSyncer {
    public static final long SYNC_PERIOD = TimeUnit.DAYS.toMillis(1);

    public final Executor executor = DirectExecutor.INSTANCE;
    public Date lastSync;
}
