package scheduling;

import android.content.Context;

import eventstore.EventRecordStore;

/** Stands in for the Firebase transport runtime's internal job scheduler: it keeps what it schedules with. */
public final class UploadJobScheduler {
    public final Context context;
    public final EventRecordStore eventStore;
    public final SchedulerSettings config;

    public UploadJobScheduler(Context context, EventRecordStore eventStore, SchedulerSettings config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }
}
