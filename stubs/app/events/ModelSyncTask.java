package app.events;

import android.util.Log;

import java.util.Date;

import app.tasks.TaskCompletion;

/**
 * Stands in for ML Kit's internal model sync task under the name the code uses: unless the syncer
 * synced less than a period before now, it syncs (the models here are all local, so that is
 * recording the time), stops the timer and completes the task.
 */
public final class ModelSyncTask implements Runnable {
    private final ModelSyncer syncer;
    private final Date now;
    private final long period;
    private final ElapsedTimer timer;
    private final TaskCompletion completion;

    public ModelSyncTask(ModelSyncer syncer, Date now, long period, ElapsedTimer timer, TaskCompletion completion) {
        this.syncer = syncer;
        this.now = now;
        this.period = period;
        this.timer = timer;
        this.completion = completion;
    }

    @Override
    public void run() {
        synchronized (syncer) {
            if (syncer.lastSync == null || now.getTime() - syncer.lastSync.getTime() >= period) {
                syncer.lastSync = now;
            }
        }
        timer.stop();
        Log.d("ModelSyncer", "Models checked in " + timer.elapsedMillis() + " ms");
        completion.setResult(null);
    }
}
