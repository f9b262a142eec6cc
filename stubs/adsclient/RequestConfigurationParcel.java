package adsclient;

import adsconfig.AdRequestSettings;

/** Stands in for Google Mobile Ads' internal parcel that carries a request configuration to the settings manager. */
public final class RequestConfigurationParcel {
    public final AdRequestSettings requestConfiguration;

    public RequestConfigurationParcel(AdRequestSettings requestConfiguration) {
        this.requestConfiguration = requestConfiguration;
    }
}
