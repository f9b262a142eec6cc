/*
 * A shared Room statement whose kind picks a delete-all query. Kind 1 clears the history table and
 * every other kind clears the notification table. Owner is stored but not read here.
 */
package adapters;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The DAOs' shared statement: kind 1 empties history_table and kind 2 empties notification_table.
 */
public final class QueryStatement extends SharedSQLiteStatement {
	public final int kind;
	public final Object owner;

	public QueryStatement(final Object owner, final RoomDatabase database, final int kind) {
		super(database);
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final String createQuery() {
		switch (kind) {
			case 1: {
				return "DELETE FROM history_table";
			}
			default: {
				return "DELETE FROM notification_table";
			}
		}
	}
}
