package configfetch;

import tasks.BaseTask;
import tasks.TaskImpl;

/**
 * Stands in for Firebase Remote Config's internal ConfigCacheClient: holds one ConfigContainer in
 * memory (none until one is put); each call answers with a complete task.
 */
public final class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized BaseTask<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return new TaskImpl<>(container, null);
    }

    public synchronized BaseTask<ConfigContainer> get() {
        return new TaskImpl<>(container, null);
    }

    public synchronized ConfigContainer getBlocking() {
        return container;
    }
}
