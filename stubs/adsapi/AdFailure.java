package adsapi;

import com.google.android.gms.ads.AdError;

/** Stands in for Google Mobile Ads' AdError under the shrunk name the code uses: message is its message. */
public final class AdFailure {
    public final String message;

    public AdFailure(AdError adError) {
        this.message = adError.getMessage();
    }
}
