package ads;

import android.content.Context;

import adsclient.EmptyAdLoader;

/**
 * Stands in for Google Mobile Ads' AdLoader as the internals make it: from a built loader, whose
 * isLoading and loadAd it hands on to, or from the empty loader, which loads nothing.
 */
public final class AdLoader {
    private final com.google.android.gms.ads.AdLoader loader;

    public AdLoader(Context context, com.google.android.gms.ads.AdLoader loader) {
        this.loader = loader;
    }

    public AdLoader(Context context, EmptyAdLoader emptyLoader) {
        this.loader = null;
    }

    public boolean isLoading() {
        return loader != null && loader.isLoading();
    }

    public void loadAd(AdRequest request) {
        if (loader != null) {
            loader.loadAd(request.request);
        }
    }
}
