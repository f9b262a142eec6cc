package o1;

import androidx.room.RoomSQLiteQuery;

/**
 * Stands in for Room's RoomSQLiteQuery under the shrunk name the code uses (the served class is
 * final, so this wraps it): c acquires a query with its argument count, d releases it.
 */
public final class c0_2 {
    public final RoomSQLiteQuery query;

    private c0_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static c0_2 c(String sql, int argumentCount) {
        return new c0_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void d() {
        query.release();
    }
}
