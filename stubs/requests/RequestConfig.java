package requests;

/** Stands in for Google Mobile Ads' AdRequest.Builder (merged class, kind 12) under the name this code uses: the plain stand-in requests carry nothing. */
public final class RequestConfig {
    public RequestConfig(int kind) {
    }
}
