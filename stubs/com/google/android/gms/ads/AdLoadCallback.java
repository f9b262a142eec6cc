package com.google.android.gms.ads;

/**
 * Stands in for Google Mobile Ads' AdLoadCallback, the base of the full-screen ads' load callbacks:
 * a load ends in onAdLoaded or onAdFailedToLoad.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
