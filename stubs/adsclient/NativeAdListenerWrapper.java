package adsclient;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stands in for Google Mobile Ads' internal wrapper of the app's native-ad listener: holds the listener. */
public final class NativeAdListenerWrapper {
    public final int kind;
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdListenerWrapper(int kind, NativeAd.OnNativeAdLoadedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
