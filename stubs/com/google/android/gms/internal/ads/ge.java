package com.google.android.gms.internal.ads;

/** Stands in for Google Mobile Ads' internal flag (shrunk name ge): a flag with its default value. */
public final class ge {
    public final Object defaultValue;

    public ge(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
