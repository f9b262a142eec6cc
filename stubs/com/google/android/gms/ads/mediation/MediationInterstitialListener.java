package com.google.android.gms.ads.mediation;

/** Stands in for Google Mobile Ads' MediationInterstitialListener, what a mediation adapter reports its interstitial's events to. */
public interface MediationInterstitialListener {
}
