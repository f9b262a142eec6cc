package adapters;

import androidx.room.RoomDatabase;

import statement.SharedStatement;

/**
 * Stands in for WorkManager's internal work-progress statements under the shrunk name of the
 * merged class the code uses: kind 0 deletes the progress of one work spec, any other kind all
 * progress.
 */
public final class SimpleQueryStatement extends SharedStatement {
    public SimpleQueryStatement(RoomDatabase database, int kind) {
        super(database, kind == 0 ? "DELETE from WorkProgress where work_spec_id=?" : "DELETE FROM WorkProgress");
    }
}
