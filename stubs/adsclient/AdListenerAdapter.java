package adsclient;

import com.google.android.gms.ads.AdListener;

/** Stands in for Google Mobile Ads' internal wrapper of an app's AdListener: holds the listener. */
public final class AdListenerAdapter {
    public final AdListener listener;

    public AdListenerAdapter(AdListener listener) {
        this.listener = listener;
    }
}
