package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stands in for Google Mobile Ads' internal wrapper (shrunk name ai) of the app's native-ad listener: holds the listener. */
public final class ai {
    public final int kind;
    public final NativeAd.OnNativeAdLoadedListener listener;

    public ai(int kind, NativeAd.OnNativeAdLoadedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
