package scheduling;

import eventstore.EventRecordStore;

import java.util.concurrent.Executor;

import sync.SyncGuard;

/** Stands in for the Firebase transport runtime's internal work initializer: it keeps what it initializes with. */
public final class UploadInitializer {
    public final Executor executor;
    public final EventRecordStore eventStore;
    public final UploadWorkScheduler scheduler;
    public final SyncGuard guard;

    public UploadInitializer(Executor executor, EventRecordStore eventStore, UploadWorkScheduler scheduler, SyncGuard guard) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
