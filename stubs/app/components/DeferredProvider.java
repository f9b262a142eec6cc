package app.components;

import app.inject.ProviderHandler;
import app.inject.ValueProvider;

/**
 * Stands in for Firebase components' optional provider under the name the code uses: its delegate
 * is NOT_PROVIDED (which gives null) until the real provider is set, and pendingHandler waits for
 * that provider (none at first: a handler that does nothing).
 */
public final class DeferredProvider {
    public static final ValueProvider NOT_PROVIDED = () -> null;

    public volatile ValueProvider delegate = NOT_PROVIDED;
    public ProviderHandler pendingHandler = provider -> { };
}
