package app.futures;

import app.async.AbstractResultFuture;

/**
 * Stands in for the futures library's internal completer under the name the code uses: it
 * completes its future; fail(e) makes the future fail with e, unless it is done already.
 */
public final class FutureCompleter {
    public final AbstractResultFuture future;

    public FutureCompleter(AbstractResultFuture future) {
        this.future = future;
    }

    public void fail(Exception e) {
        if (AbstractResultFuture.ATOMIC_HELPER.casValue(future, null, new AbstractResultFuture.Failure(e))) {
            AbstractResultFuture.complete(future);
        }
    }
}
