package c4;

import com.google.android.gms.ads.AdListener;

/** Stands in for Google Mobile Ads' internal wrapper of an app's AdListener under the shrunk name the code uses: holds the listener. */
public final class a3_2 {
    public final AdListener listener;

    public a3_2(AdListener listener) {
        this.listener = listener;
    }
}
