/*
 * Holds four untyped slots whose meaning depends on which constructor filled them, and each method
 * casts the slots it reads, so a method only works on an instance built with the matching layout.
 * The Room layout (database, insert adapter, delete adapter, query statement) is what
 * HistoryRepository, HistoryWriteTask and QueryCallable read. The channel layout (scope, store,
 * channel, counter) backs offer. The four-argument layout serves both build, which checks every
 * slot for null, and get, which resolves four ValueProviders.
 */
package app.history;

import android.content.Context;
import android.util.SparseArray;


import app.util.AppHelpers;
import kotlinx.coroutines.channels.ClosedSendChannelException;

import adapters.EntityInsertAdapter;
import adapters.QueryStatement;

import app.crashreport.OperatingSystemData;

import app.util.CoroutineLauncher;
import app.util.CoroutineSignal;

import channel.ChannelResults;
import channel.ClosedMarker;
import channel.ClosedResult;
import channel.FailedResult;
import channel.QueueChannel;
import channel.SendChannelBase;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import contract.DaoContract;

import coroutine.CoroutineHost;
import coroutine.JobHandle;
import coroutine.JobNode;

import datastore.ActionCallback;
import datastore.ChannelCollector;
import datastore.CompletionListener;
import datastore.DataStoreReader;
import datastore.StateMessage;
import datastore.UndeliveredHandler;

import eventstore.EventRecordStore;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import app.inject.ValueProvider;

import androidx.room.RoomDatabase;

import scheduling.SchedulerSettings;
import scheduling.UploadJobScheduler;

import time.TimeSource;

import kotlin.Unit;

public final class HistoryDao implements DaoContract {
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;

	/**
	 * Values 5 and 7 leave all four slots null. Any other value fills them with empty maps and
	 * sparse arrays.
	 */
	public HistoryDao(int arg) {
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
	 * Each adapter receives this instance as its owner. The integers 7, 0 and 1 pick the adapter
	 * variant, and 0 makes HistoryDeleteAdapter target history_table.
	 */
	public HistoryDao(RoomDatabase database) {
		this.first = database;
		this.second = new EntityInsertAdapter(this, database, 7);
		this.third = new HistoryDeleteAdapter(this, database, 0);
		this.fourth = new QueryStatement(this, database, 1);
	}

	public HistoryDao(CoroutineHost scope, ActionCallback consumer, DataStoreReader store) {
		UndeliveredHandler onUndelivered = UndeliveredHandler.INSTANCE;
		this.first = scope;
		this.second = store;
		this.third = new QueueChannel(0, null);
		// Counts the messages offered so far, so offer can tell the first message apart from the
		// later ones.
		this.fourth = new AtomicInteger(0);
		// A CompletionListener built from consumer, this instance and UndeliveredHandler.INSTANCE
		// is attached only when the scope's context carries a job. Without a job, nothing is
		// registered.
		JobHandle job = ((CoroutineHost)this.first).getContext().get(JobHandle.KEY);
		if (job != null) {
			CompletionListener completionHandler = new CompletionListener(consumer, this, onUndelivered, 0);
			((JobNode)job).onCompletion(false, true, completionHandler);
		}
	}

	public HistoryDao(Object first, Object second, Object third, Object fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	/**
	 * Collects the name of every null slot before failing, so one exception lists them all. For
	 * example, with only second and fourth null, the message is "Missing required properties:
	 * version jailbroken".
	 */
	public final OperatingSystemData build() {
		String missing = "";
		if (this.first == null) {
			missing = missing.concat(" platform");
		}
		if (this.second == null) {
			missing = missing.concat(" version");
		}
		if (this.third == null) {
			missing = AppHelpers.concat(missing, " buildVersion");
		}
		if (this.fourth == null) {
			missing = AppHelpers.concat(missing, " jailbroken");
		}
		if (!missing.isEmpty()) {
			throw new IllegalStateException("Missing required properties:".concat(missing));
		} else {
			// The casts require Integer, String, String and Boolean in that order; a slot of any
			// other type throws ClassCastException.
			return new OperatingSystemData((Integer) this.first, (String) this.second, (String) this.third, (Boolean) this.fourth);
		}
	}

	// Queues the message and starts the consumer for the first one.
	public final void offer(StateMessage newState) {
		SendChannelBase channel = (SendChannelBase) this.third;
		Object sent = channel.offerInternal(newState);
		Object result;
		// Three outcomes are handled: accepted, failed (which becomes a closed result when the
		// channel is closed for sending), or a ClosedMarker. Any other return value is treated as
		// an illegal state.
		if (sent == CoroutineSignal.OFFER_SUCCESS) {
			result = Unit.INSTANCE;
		} else if (sent == CoroutineSignal.OFFER_FAILED) {
			ClosedMarker closed = channel.closedForSend();
			if (closed == null) {
				result = ChannelResults.FAILED;
			} else {
				SendChannelBase.helpClose(closed);
				Throwable cause = closed.closeCause;
				if (cause == null) {
					cause = new ClosedSendChannelException("Channel was closed");
				}
				result = new ClosedResult(cause);
			}
		} else {
			if (!(sent instanceof ClosedMarker)) {
				throw new IllegalStateException(("trySend returned " + sent).toString());
			}
			ClosedMarker closed = (ClosedMarker) sent;
			SendChannelBase.helpClose(closed);
			Throwable cause = closed.closeCause;
			if (cause == null) {
				cause = new ClosedSendChannelException("Channel was closed");
			}
			result = new ClosedResult(cause);
		}
		// Only a successful send gets past this point. A closed result rethrows its cause, and a
		// FailedResult throws IllegalStateException.
		if (result instanceof ClosedResult) {
			ClosedResult failed = (ClosedResult)result;
			Throwable exception = failed.cause;
			// A channel closed without a cause gets a "closed normally" exception. A checked cause
			// is rethrown as it is, without wrapping.
			throw sneakyThrow(exception == null ? new ClosedSendChannelException("Channel was closed normally") : exception);
		} else if (result instanceof FailedResult) {
			throw new IllegalStateException("Check failed.".toString());
		}
		// getAndIncrement returns the count from before this message, so only the offer that moves
		// it from 0 to 1 launches a ChannelCollector on the scope; later offers only raise the
		// count.
		if (((AtomicInteger)this.fourth).getAndIncrement() == 0) {
			CoroutineLauncher.launch((CoroutineHost)this.first, null, new ChannelCollector(this, null), 3);
		}
	}

	/**
	 * Every call resolves all four providers in order and returns a new UploadJobScheduler built
	 * from the context, the event store and the scheduler settings.
	 */
	public final Object get() {
		Context context = (Context)((ValueProvider)this.first).get();
		EventRecordStore eventStore = (EventRecordStore) ((ValueProvider)this.second).get();
		SchedulerSettings schedulerSettings = (SchedulerSettings) ((ValueProvider)this.third).get();
		TimeSource clock = (TimeSource) ((ValueProvider)this.fourth).get();
		return new UploadJobScheduler(context, eventStore, schedulerSettings);
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates unchanged. The
		// RuntimeException return type lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
