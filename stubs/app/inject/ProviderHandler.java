package app.inject;

/**
 * Stands in for Firebase components' deferred handler under the name the code uses: it is given
 * the provider that was waited for, once it is there.
 */
public interface ProviderHandler {
    void handle(ValueProvider provider);
}
