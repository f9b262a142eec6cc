package app.inject;

/** Stands in for the injection Provider of Firebase's components and of its transport runtime: gives its value. */
public interface ValueProvider {
    Object get();
}
