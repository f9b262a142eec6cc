package app.history;

import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import adapters.EntityInsertAdapter;
import adapters.QueryStatement;

import contract.DaoContract;

import room.RoomDatabase2;

/**
 * The four untyped slots mean something different for each constructor. Each method casts them to
 * what its own constructor stored, so a method called on an instance from another constructor
 * throws a ClassCastException or NullPointerException.
 */
public final class HistoryDatabase implements DaoContract {
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;

	/**
	 * Arguments 5 and 7 leave every slot null; any other value fills them with empty containers.
	 */
	public HistoryDatabase(int arg) {
		if (arg != 5) {
			if (arg != 7) {
				this.first = new ArrayMap();
				this.second = new SparseArray();
				this.third = new LongSparseArray();
				this.fourth = new ArrayMap();
			}
		}
	}

	/**
	 * Room DAO layout: first is the database, second the insert adapter, third the delete adapter,
	 * fourth a query statement.
	 */
	public HistoryDatabase(RoomDatabase2 database) {
		this.first = database;
		this.second = new EntityInsertAdapter(this, database, 7);
		this.third = new HistoryDeleteAdapter(this, database, 0);
		this.fourth = new QueryStatement(this, database, 1);
	}

	public HistoryDatabase(Object obj, Object obj2, Object obj3, Object obj4) {
		this.first = obj;
		this.second = obj2;
		this.third = obj3;
		this.fourth = obj4;
	}
}
