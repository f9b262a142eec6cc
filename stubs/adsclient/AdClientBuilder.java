package adsclient;

/** Stands in for Google Mobile Ads' internal ad client builder: the plain stand-in ads load without a client, so it holds nothing. */
public final class AdClientBuilder {
}
