package app.threads;

import app.async.AbstractResultFuture;

/**
 * Stands in for the futures library's internal future that a completer completes, under the name
 * the code uses. TYPE_ID is the static field the code reads (the read loads the class).
 */
public final class DelegatingFuture extends AbstractResultFuture {
    public static final int TYPE_ID = 0;
}
