package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stands in for Google Mobile Ads' entry point (com.google.android.gms.ads.MobileAds): there is no
 * ad network here, so initializing only logs that the plain stand-in ads are in use.
 */
public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.i("MobileAds", "Mobile Ads initialized: plain stand-in ads for " + context.getPackageName());
    }
}
