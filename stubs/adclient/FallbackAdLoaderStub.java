package adclient;

/** Stands in for Google Mobile Ads' internal builder of the loader used when building failed, under the name this code uses. */
public final class FallbackAdLoaderStub {
}
