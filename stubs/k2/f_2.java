package k2;

/** Stands in for Google Mobile Ads' AdRequest.Builder (merged class, kind 12) under the shrunk name the code uses: the plain stand-in requests carry nothing. */
public final class f_2 {
    public f_2(int kind) {
    }
}
