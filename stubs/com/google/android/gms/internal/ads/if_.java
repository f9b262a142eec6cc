package com.google.android.gms.internal.ads;

/**
 * Stands in for Google Mobile Ads' internal switches (shrunk name if): a and b allow initializing
 * on the background executors; m() gives the value, off here, so initialization runs on the calling
 * thread.
 */
public final class if_ {
    public static final if_ a = new if_(Boolean.FALSE);
    public static final if_ b = new if_(Boolean.FALSE);

    private final Object value;

    private if_(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
