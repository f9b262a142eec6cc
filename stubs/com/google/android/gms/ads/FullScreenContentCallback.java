package com.google.android.gms.ads;

/**
 * Stands in for Google Mobile Ads' FullScreenContentCallback: what happens as a full-screen ad is
 * shown and closed.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
