package app.persistence;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for Room's internal observer wrapper under the name the code uses: an observer with the
 * tables it watches; notifyTables tells it which of them are among the changed tables, if any.
 */
public final class ObserverEntry {
    private final TableObserver observer;
    private final String[] tableNames;

    public ObserverEntry(TableObserver observer, String[] tableNames) {
        this.observer = observer;
        this.tableNames = tableNames;
    }

    public void notifyTables(String[] tables) {
        Set<String> changed = new HashSet<>();
        for (String table : tables) {
            for (String name : tableNames) {
                if (name.equalsIgnoreCase(table)) {
                    changed.add(name);
                }
            }
        }
        if (!changed.isEmpty()) {
            observer.onInvalidated(changed);
        }
    }
}
