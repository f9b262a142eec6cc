package app.sdk;

import app.util.ResourceList;

/**
 * Stands in for ML Kit's internal close guard under the name the code uses: it is open in its
 * registry, with its owner in the resource list, until close(), which runs the clean-up once.
 */
public final class ResourceGuard {
    private final GuardRegistry registry;
    private final Runnable cleanup;

    public ResourceGuard(Object owner, GuardRegistry registry, Runnable cleanup, ResourceList resources) {
        this.registry = registry;
        this.cleanup = cleanup;
        resources.add(owner);
        registry.open.add(this);
    }

    public void close() {
        if (registry.open.remove(this)) {
            cleanup.run();
        }
    }
}
