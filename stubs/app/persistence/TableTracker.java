package app.persistence;

import androidx.arch.core.internal.SafeIterableMap;

/**
 * Stands in for Room's InvalidationTracker internals under the name the code uses: observers holds
 * each observer with its wrapper, and is the lock its users hold.
 */
public final class TableTracker {
    public final SafeIterableMap<TableObserver, ObserverEntry> observers = new SafeIterableMap<>();
}
