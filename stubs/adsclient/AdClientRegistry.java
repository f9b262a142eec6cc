package adsclient;

import android.support.v4.media.b_2;

/** Stands in for Google Mobile Ads' internal client registry: the one client builder that ad loader builders are made with. */
public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final b_2 clientBuilder = new b_2();

    private AdClientRegistry() {
    }
}
