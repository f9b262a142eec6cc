package c4;

/** Stands in for Google Mobile Ads' internal loader used when building failed, under the shrunk name the code uses: it loads nothing. */
public final class o2_2 {
    public o2_2(p2_2 builder) {
    }
}
