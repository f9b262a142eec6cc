package app.inject;

/** Stands in for Firebase components' Provider under the name the code uses: gives its value. */
public interface ValueProvider {
    Object get();
}
