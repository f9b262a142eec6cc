package room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stands in for Room's EntityDeletionOrUpdateAdapter under the shrunk name the code uses; the int is
 * the kind of the merged class and picks nothing here. bind is declared public, as the code binds
 * statements from outside Room's package.
 */
public abstract class EntityDeletionAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public EntityDeletionAdapter(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public abstract void bind(SupportSQLiteStatement statement, Object value);
}
