package app.strictmode;

/**
 * Stands in for the fragment library's strict mode under the name the code uses: policy is the
 * default policy, a lax one (no penalties) as the library starts with.
 */
public final class StrictModeState {
    public static ViolationPolicy policy = new ViolationPolicy();

    private StrictModeState() {
    }
}
