package com.google.android.gms.internal.ads;

import callbacks.MediationListener;

/** Stands in for Google Mobile Ads' internal mediation listener (shrunk name vn): y is the ad listener it reports to. */
public final class vn implements MediationListener {
    public kl y;
}
