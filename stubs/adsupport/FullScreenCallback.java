package adsupport;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adsapi.AdFailure;

/**
 * Stands in for Google Mobile Ads' FullScreenContentCallback under the shrunk name the code uses:
 * a is dismissed, b failed to show, c showed; each real callback hands on to its shrunk name.
 */
public abstract class FullScreenCallback extends FullScreenContentCallback {
    public void a() {
    }

    public void b(AdFailure failure) {
    }

    public void c() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        a();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        b(new AdFailure(adError));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        c();
    }
}
