package app.threads;

import app.async.AbstractResultFuture;

/**
 * Stands in for the futures library's internal future that a completer completes, under the name
 * the code uses.
 */
public final class DelegatingFuture extends AbstractResultFuture {
}
