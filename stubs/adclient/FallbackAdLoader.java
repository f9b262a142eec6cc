package adclient;

/** Stands in for Google Mobile Ads' internal loader used when building failed, under the name this code uses: it loads nothing. */
public final class FallbackAdLoader {
    public FallbackAdLoader(FallbackAdLoaderStub stub) {
    }
}
