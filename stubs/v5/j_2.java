package v5;

/** Stands in for Play services' TaskExecutors under the shrunk name the code uses: a is the main-thread executor. */
public final class j_2 {
    public static final r_2 a = new r_2();

    private j_2() {
    }
}
