package app.transport;

import app.scheduling.SendPriority;

/**
 * Stands in for the data transport library's transport context under the name the code uses: the
 * backend that events go to and their priority; withPriority gives the same backend at another
 * priority.
 */
public final class TransportTarget {
    public final String backendName;
    public final SendPriority priority;

    public TransportTarget(String backendName, SendPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public TransportTarget withPriority(SendPriority priority) {
        return new TransportTarget(backendName, priority);
    }
}
