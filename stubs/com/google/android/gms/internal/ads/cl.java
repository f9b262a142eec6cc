package com.google.android.gms.internal.ads;

/** Stands in for Google Mobile Ads' internal adapter creator (shrunk name cl): the plain stand-in ads have no mediation adapters. */
public final class cl {
}
