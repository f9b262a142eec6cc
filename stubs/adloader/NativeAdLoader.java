package adloader;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

import adclient.FallbackAdLoader;

/**
 * Stands in for Google Mobile Ads' AdLoader as the internals make it, under the name this code
 * uses: from a built loader, whose isLoading and loadAd (load) it hands on to, or from the fallback
 * loader, which loads nothing.
 */
public final class NativeAdLoader {
    private final AdLoader loader;

    public NativeAdLoader(Context context, AdLoader loader) {
        this.loader = loader;
    }

    public NativeAdLoader(Context context, FallbackAdLoader fallbackLoader) {
        this.loader = null;
    }

    public boolean isLoading() {
        return loader != null && loader.isLoading();
    }

    public void load(LoadRequest request) {
        if (loader != null) {
            loader.loadAd(request.request);
        }
    }
}
