/*
 * Performs one history write inside its own Room transaction: it inserts the entity when kind is 0
 * and deletes it by id otherwise. It reaches the database, the insert adapter and the delete
 * adapter through the HistoryDao slots of its repository. In both branches,
 * setTransactionSuccessful is called only after the write succeeds, so an exception leaves
 * endTransaction to roll the work back.
 */
package app.history;

import com.taldavan.voicetranslator.database.HistoryEntity;

import adapters.EntityInsertAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Runs one write synchronously. The owner's dao must be a HistoryDao from the Room
 * constructor, since its first slot is cast to the database.
 */
public final class HistoryWriteTask implements Runnable {
	// 0 inserts the entry, any other value deletes it.
	public final int kind;

	public final HistoryRepository owner;

	public final HistoryEntity entity;

	public HistoryWriteTask(final HistoryRepository owner, final HistoryEntity entity, final int kind) {
		this.kind = kind;
		this.owner = owner;
		this.entity = entity;
	}

	@Override
	public final void run() {
		final int kind = this.kind;
		final HistoryEntity entity = this.entity;
		final HistoryRepository owner = this.owner;
		switch (kind) {
			case 0: {
				final HistoryDao historyDao = (HistoryDao)owner.dao;
				((RoomDatabase)historyDao.first).assertNotSuspendingTransaction();
				((RoomDatabase)historyDao.first).beginTransaction();
				// If insert throws, the success mark is skipped and the finally block ends the
				// transaction without committing.
				try {
					((EntityInsertAdapter)historyDao.second).insert(entity);
					((RoomDatabase)historyDao.first).setTransactionSuccessful();
				}
				finally {
					((RoomDatabase)historyDao.first).endTransaction();
				}
				break;
			}
			default: {
				final HistoryDao historyDao = (HistoryDao)owner.dao;
				((RoomDatabase)historyDao.first).assertNotSuspendingTransaction();
				((RoomDatabase)historyDao.first).beginTransaction();
				try {
					final HistoryDeleteAdapter entityDeletionAdapter = (HistoryDeleteAdapter)historyDao.third;
					// The acquired statement is released in the inner finally, even when bind or
					// execute fails. This happens before the transaction ends, so the adapter can
					// reuse the statement.
					final SupportSQLiteStatement supportSQLiteStatement = entityDeletionAdapter.acquire();
					try {
						entityDeletionAdapter.bind(supportSQLiteStatement, entity);
						// The number of deleted rows is ignored. An id that is not in the table
						// deletes nothing and raises no error.
						supportSQLiteStatement.executeUpdateDelete();
					}
					finally {
						entityDeletionAdapter.release(supportSQLiteStatement);
					}
					((RoomDatabase)historyDao.first).setTransactionSuccessful();
				}
				finally {
					((RoomDatabase)historyDao.first).endTransaction();
				}
				break;
			}
		}
	}
}
