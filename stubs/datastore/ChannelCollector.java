package datastore;

import app.history.HistoryDao;

import channel.SendChannelBase;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;

/**
 * Stands in for DataStore's internal actor loop: hands each queued message (the actor's third slot)
 * to its consumer (the second slot) until the count of offered messages (the fourth slot) is back
 * to zero.
 */
public final class ChannelCollector implements Runnable {
    private final HistoryDao actor;

    public ChannelCollector(HistoryDao actor, Continuation<?> completion) {
        this.actor = actor;
    }

    @Override
    public void run() {
        do {
            ((DataStoreReader) actor.second).handle((StateMessage) ((SendChannelBase) actor.third).poll());
        } while (((AtomicInteger) actor.fourth).decrementAndGet() != 0);
    }
}
