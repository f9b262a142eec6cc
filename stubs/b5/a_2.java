package b5;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Stands in for Room's CursorUtil under the shrunk name the code uses: l is getColumnIndexOrThrow. */
public final class a_2 {
    private a_2() {
    }

    public static int l(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
