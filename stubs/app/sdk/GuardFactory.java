package app.sdk;

/** Stands in for ML Kit's internal close-guard factory under the name the code uses: the registry of its guards. */
public final class GuardFactory {
    public final GuardRegistry registry = new GuardRegistry();
}
