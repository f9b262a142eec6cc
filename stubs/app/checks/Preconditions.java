package app.checks;

/**
 * Stands in for Kotlin's Intrinsics under another shrunk name that the decompiled callers use: the
 * same checks as checks.Preconditions.
 */
public final class Preconditions extends checks.Preconditions {
    private Preconditions() {
    }
}
