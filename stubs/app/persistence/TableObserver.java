package app.persistence;

import java.util.Set;

/**
 * Stands in for Room's invalidation observer under the name the code uses: it is told of the tables
 * that changed. shouldSkip() is true for an observer that stands for another process's client,
 * which hears of the changes there.
 */
public abstract class TableObserver {
    public boolean shouldSkip() {
        return false;
    }

    public abstract void onInvalidated(Set<String> tables);
}
