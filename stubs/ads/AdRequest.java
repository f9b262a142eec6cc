package ads;

import adrequest.AdRequestBuilder;

/** Stands in for Google Mobile Ads' AdRequest as the internals make it from a builder: holds the stand-in request. */
public final class AdRequest {
    public final com.google.android.gms.ads.AdRequest request;

    public AdRequest(AdRequestBuilder builder) {
        this.request = new com.google.android.gms.ads.AdRequest.Builder().build();
    }
}
