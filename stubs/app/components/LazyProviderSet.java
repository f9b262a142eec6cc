package app.components;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for Firebase components' lazy set under the name the code uses: until its values are
 * made, providers holds the providers of its members; from then on values holds the members.
 */
public final class LazyProviderSet {
    public final Set<Object> providers = ConcurrentHashMap.newKeySet();
    public volatile Set<Object> values;
}
