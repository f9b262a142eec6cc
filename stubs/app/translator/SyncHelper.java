package app.translator;

import app.events.ModelSyncer;

/** Stands in for ML Kit's internal model sync component under the name the code uses: its syncer. */
public final class SyncHelper {
    public final ModelSyncer syncer = new ModelSyncer();
}
