package c4;

import android.support.v4.media.b_2;

import adsclient.AdClientRegistry;

/**
 * Stands in for Google Mobile Ads' internal client registry under the shrunk name the code uses
 * (adsclient.AdClientRegistry elsewhere): f is the one registry, b its client builder.
 */
public final class o_2 {
    public static final o_2 f = new o_2();
    public final b_2 b = AdClientRegistry.instance.clientBuilder;

    private o_2() {
    }
}
