package app.async;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Stands in for the futures library's internal AbstractFuture under the name the code uses: value
 * is null until the future is done, then its result (NULL_VALUE for a null result) or a Failure;
 * ATOMIC_HELPER sets it only from null, so the first completion wins, and complete(future) wakes
 * the threads waiting on the future.
 */
public abstract class AbstractResultFuture {
    public static final Object NULL_VALUE = new Object();
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    volatile Object value;

    public static void complete(AbstractResultFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    /** The value of a future that failed. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<AbstractResultFuture, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(AbstractResultFuture.class, Object.class, "value");

        public boolean casValue(AbstractResultFuture future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }
}
