package com.google.ads.mediation;

/** Stands in for Google Mobile Ads' AbstractAdViewAdapter, the mediation adapter base: the plain stand-in ads have no mediation, so it holds nothing. */
public abstract class AbstractAdViewAdapter {
}
