package app.strictmode;

/**
 * Stands in for the fragment library's strict-mode policy under the name the code uses. No member
 * of it is used: the code only reads the default policy.
 */
public final class ViolationPolicy {
}
