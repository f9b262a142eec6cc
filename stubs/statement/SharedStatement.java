package statement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import s1.i_2;

/**
 * Stands in for Room's SharedSQLiteStatement under the shrunk name the code uses: hands acquire and
 * release on to a served shared statement of the same query, its statement wrapped in s1.i_2.
 */
public abstract class SharedStatement {
    private final SharedSQLiteStatement shared;

    protected SharedStatement(RoomDatabase database, final String sql) {
        this.shared = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return sql;
            }
        };
    }

    public final i_2 acquire() {
        return new i_2(shared.acquire());
    }

    public final void release(i_2 statement) {
        shared.release(statement.statement);
    }
}
