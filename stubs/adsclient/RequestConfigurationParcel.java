package adsclient;

import com.google.android.gms.ads.RequestConfiguration;

/** Stands in for Google Mobile Ads' internal parcel that carries a request configuration to the settings manager. */
public final class RequestConfigurationParcel {
    public final RequestConfiguration requestConfiguration;

    public RequestConfigurationParcel(RequestConfiguration requestConfiguration) {
        this.requestConfiguration = requestConfiguration;
    }
}
