package com.google.android.gms.ads;

/** Stands in for Google Mobile Ads' AdListener: the ad events a loader reports (none by default). */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
