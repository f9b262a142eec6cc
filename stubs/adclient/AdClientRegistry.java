package adclient;

import android.support.v4.media.b_2;

/**
 * Stands in for Google Mobile Ads' internal client registry under the name this code uses
 * (adsclient.AdClientRegistry elsewhere): the one client factory that ad loader builders are made with.
 */
public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final b_2 clientFactory = adsclient.AdClientRegistry.instance.clientBuilder;

    private AdClientRegistry() {
    }
}
