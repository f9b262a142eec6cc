package adloader;

import com.google.android.gms.ads.AdRequest;

import requests.RequestConfig;

/** Stands in for Google Mobile Ads' AdRequest as the internals make it from a builder, under the name this code uses: holds the stand-in request. */
public final class LoadRequest {
    public final AdRequest request;

    public LoadRequest(RequestConfig config) {
        this.request = new AdRequest.Builder().build();
    }
}
