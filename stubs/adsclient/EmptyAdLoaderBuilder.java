package adsclient;

/** Stands in for Google Mobile Ads' internal builder of the loader used when building failed. */
public final class EmptyAdLoaderBuilder {
}
