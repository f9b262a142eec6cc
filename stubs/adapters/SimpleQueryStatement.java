package adapters;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Stands in for WorkManager's internal work-progress statements, one class picked by kind: kind 0
 * deletes the progress of one work spec, any other kind all progress.
 */
public final class SimpleQueryStatement extends SharedSQLiteStatement {
    private final int kind;

    public SimpleQueryStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 0 ? "DELETE from WorkProgress where work_spec_id=?" : "DELETE FROM WorkProgress";
    }
}
