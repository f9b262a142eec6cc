package s1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stands in for androidx.sqlite's SupportSQLiteStatement under the shrunk name the code uses: wraps
 * a served statement and hands each called member on (I bindNull, q0 bindString with the text
 * first, C executeUpdateDelete).
 */
public final class i_2 {
    public final SupportSQLiteStatement statement;

    public i_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void I(int index) {
        statement.bindNull(index);
    }

    public void q0(String value, int index) {
        statement.bindString(index, value);
    }

    public int C() {
        return statement.executeUpdateDelete();
    }
}
