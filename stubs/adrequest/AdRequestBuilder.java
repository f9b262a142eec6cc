package adrequest;

/** Stands in for Google Mobile Ads' AdRequest.Builder (merged class, kind 12): the plain stand-in requests carry nothing. */
public final class AdRequestBuilder {
    public AdRequestBuilder(int kind) {
    }
}
