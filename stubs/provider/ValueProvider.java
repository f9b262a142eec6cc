package provider;

/** Stands in for the injection Provider interface under the shrunk name the code uses: get supplies a value. */
public interface ValueProvider {
    Object get();
}
