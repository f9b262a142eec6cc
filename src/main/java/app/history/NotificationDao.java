/*
 * Holds four untyped slots whose meaning depends on the constructor. The possible layouts are a
 * Room layout read by HistoryRepository and QueryCallable, a second Room layout for kind 3, a
 * chain built from a Throwable, a service binding, and a set of ValueProviders. insert,
 * deleteByName and deleteAll each run one statement in a transaction on the database slot, while
 * get assembles an UploadInitializer. Each method casts the slots it reads, so it works only on a
 * layout that stored matching types.
 */
package app.history;

import android.content.ComponentName;
import android.content.Context;

import service.ServiceClient;

import adapters.EntityInsertAdapter;
import adapters.QueryStatement;
import adapters.SimpleQueryStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import contract.DaoContract;

import crash.StackTraceTrimmer;

import eventstore.EventRecordStore;

import java.util.concurrent.Executor;

import app.inject.ValueProvider;

import scheduling.UploadInitializer;
import scheduling.UploadWorkScheduler;

import service.ServiceHandle;

import sync.SyncGuard;

public final class NotificationDao implements DaoContract {
	public Object database;
	public Object reader;
	public Object writer;
	public Object deleter;

	public NotificationDao() {
	}

	public NotificationDao(final Object database, final Object writer, final Object deleter, final Object reader) {
		this.database = database;
		this.writer = writer;
		this.deleter = deleter;
		this.reader = reader;
	}

	/**
	 * Captures the message, the class name and the trimmed stack trace, then recurses into the
	 * cause. A throwable with two nested causes therefore builds three linked instances, and the
	 * last one has a null reader.
	 */
	public NotificationDao(final Throwable throwable, final StackTraceTrimmer trimmer) {
		this.database = throwable.getLocalizedMessage();
		this.writer = throwable.getClass().getName();
		this.deleter = trimmer.trim(throwable.getStackTrace());
		final Throwable cause = throwable.getCause();
		this.reader = ((cause != null) ? new NotificationDao(cause, trimmer) : null);
	}

	/**
	 * The slot names do not describe the contents here: reader holds the client, database the
	 * handle, writer the component name and deleter the context.
	 */
	public NotificationDao(final ServiceClient owner, final ServiceHandle database, final ComponentName componentName, final Context context) {
		this.reader = owner;
		this.database = database;
		this.writer = componentName;
		this.deleter = context;
	}

	/**
	 * Any kind other than 3 builds the layout that QueryCallable and HistoryRepository read:
	 * insert adapter 8, delete adapter 1 on notification_table, and query statement 2. Kind 3
	 * instead puts SimpleQueryStatement 0 and 1 into reader and deleter and has no delete adapter.
	 */
	public NotificationDao(final RoomDatabase database, final int kind) {
		if (kind != 3) {
			this.database = database;
			this.writer = new EntityInsertAdapter(this, database, 8);
			this.deleter = new HistoryDeleteAdapter(this, database, 1);
			this.reader = new QueryStatement(this, database, 2);
			return;
		}
		this.database = database;
		this.writer = new EntityInsertAdapter(this, database, 4);
		this.reader = new SimpleQueryStatement(database, 0);
		this.deleter = new SimpleQueryStatement(database, 1);
	}

	public final void insert(final NotificationEntity entity) {
		((RoomDatabase)this.database).assertNotSuspendingTransaction();
		((RoomDatabase)this.database).beginTransaction();
		// If the insert throws, the success mark is skipped and endTransaction in the finally
		// block rolls the insert back.
		try {
			((EntityInsertAdapter)this.writer).insert(entity);
			((RoomDatabase)this.database).setTransactionSuccessful();
		}
		finally {
			((RoomDatabase)this.database).endTransaction();
		}
	}

	public final void deleteByName(final String name) {
		((RoomDatabase)this.database).assertNotSuspendingTransaction();
		// The statement is acquired and bound before the transaction opens. Releasing it in the
		// finally block lets the shared statement be reused even when execution fails.
		final SupportSQLiteStatement statement = ((SharedSQLiteStatement)this.reader).acquire();
		// A null name is bound as SQL NULL instead of being passed to bindString.
		if (name == null) {
			statement.bindNull(1);
		}
		else {
			statement.bindString(1, name);
		}
		((RoomDatabase)this.database).beginTransaction();
		try {
			statement.executeUpdateDelete();
			((RoomDatabase)this.database).setTransactionSuccessful();
		}
		finally {
			((RoomDatabase)this.database).endTransaction();
			((SharedSQLiteStatement)this.reader).release(statement);
		}
	}

	/**
	 * Needs the kind-3 layout, in which deleter is a SharedSQLiteStatement.
	 */
	public final void deleteAll() {
		((RoomDatabase)this.database).assertNotSuspendingTransaction();
		final SupportSQLiteStatement statement = ((SharedSQLiteStatement)this.deleter).acquire();
		((RoomDatabase)this.database).beginTransaction();
		try {
			statement.executeUpdateDelete();
			((RoomDatabase)this.database).setTransactionSuccessful();
		}
		finally {
			((RoomDatabase)this.database).endTransaction();
			((SharedSQLiteStatement)this.deleter).release(statement);
		}
	}

	/**
	 * Every call resolves the providers in the database, writer, deleter and reader slots, in that
	 * order, and passes the results straight to a new UploadInitializer.
	 */
	public final Object get() {
		Executor executor = (Executor)((ValueProvider)this.database).get();
		EventRecordStore eventStore = (EventRecordStore) ((ValueProvider)this.writer).get();
		UploadWorkScheduler workScheduler = (UploadWorkScheduler) ((ValueProvider)this.deleter).get();
		SyncGuard syncGuard = (SyncGuard) ((ValueProvider)this.reader).get();
		return new UploadInitializer(executor, eventStore, workScheduler, syncGuard);
	}
}
