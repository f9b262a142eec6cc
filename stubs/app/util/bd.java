package app.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import o1.c0_2;

/** Stands in for Room's DBUtil under the shrunk name the code uses: t runs the query, uncopied and without a cancellation signal. */
public final class bd {
    private bd() {
    }

    public static Cursor t(RoomDatabase database, c0_2 query) {
        return DBUtil.query(database, query.query, false, null);
    }
}
