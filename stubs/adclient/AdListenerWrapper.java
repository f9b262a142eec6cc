package adclient;

import com.google.android.gms.ads.AdListener;

/** Stands in for Google Mobile Ads' internal wrapper of an app's AdListener under the name this code uses: holds the listener. */
public final class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
