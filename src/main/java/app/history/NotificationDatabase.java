package app.history;

import adapters.EntityInsertAdapter;
import adapters.QueryStatement;

import contract.DaoContract;

import room.RoomDatabase2;

/**
 * The four slots change meaning with each constructor. The field names fit only the Room layout.
 */
public final class NotificationDatabase implements DaoContract {
	public Object database;
	public Object reader;
	public Object writer;
	public Object deleter;

	public NotificationDatabase() {
	}

	public NotificationDatabase(final Object database, final Object writer, final Object deleter, final Object reader) {
		this.database = database;
		this.writer = writer;
		this.deleter = deleter;
		this.reader = reader;
	}

	public NotificationDatabase(final RoomDatabase2 database, final int kind) {
		// Builds the notification DAO with insert, delete-by-id and query adapters.
		this.database = database;
		this.writer = new EntityInsertAdapter(this, database, 8);
		this.deleter = new HistoryDeleteAdapter(this, database, 1);
		this.reader = new QueryStatement(this, database, 2);
	}

	public final void insert(final NotificationEntity entity) {
		((RoomDatabase2)this.database).assertNotSuspendingTransaction();
		((RoomDatabase2)this.database).beginTransaction();
		try {
			((EntityInsertAdapter)this.writer).insert(entity);
			((RoomDatabase2)this.database).setTransactionSuccessful();
		}
		finally {
			((RoomDatabase2)this.database).endTransaction();
		}
	}
}
