package com.google.android.gms.internal.ads;

/** Stands in for Google Mobile Ads' internal service client (shrunk name je1) that owns a service connection. */
public final class je1 {
}
