package callbacks;

/**
 * Marks the screen that wants the remote-config ad flags once a fetch completes (the splash,
 * BranchingActivity); the application keeps it in adStatusCallback for RemoteConfigListener.
 */
public interface AdStatusCallback {
}
