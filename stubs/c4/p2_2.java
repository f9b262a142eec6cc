package c4;

/** Stands in for Google Mobile Ads' internal builder of the loader used when building failed, under the shrunk name the code uses. */
public final class p2_2 {
}
