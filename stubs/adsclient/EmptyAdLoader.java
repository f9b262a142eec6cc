package adsclient;

/** Stands in for Google Mobile Ads' internal loader used when building failed: it loads nothing. */
public final class EmptyAdLoader {
    public EmptyAdLoader(EmptyAdLoaderBuilder builder) {
    }
}
