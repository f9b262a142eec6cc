package android.support.v4.media;

/**
 * Stands in for Google Mobile Ads' internal ad client builder (shrunk name b_2, merged into this
 * package): the plain stand-in ads load without a client, so it holds nothing.
 */
public final class b_2 {
}
