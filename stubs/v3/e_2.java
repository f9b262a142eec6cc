package v3;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

import c4.o2_2;

/**
 * Stands in for Google Mobile Ads' AdLoader as the internals make it, under the shrunk name the code
 * uses: from a built loader, whose isLoading (a) and loadAd (b) it hands on to, or from the empty
 * loader, which loads nothing.
 */
public final class e_2 {
    private final AdLoader loader;

    public e_2(Context context, AdLoader loader) {
        this.loader = loader;
    }

    public e_2(Context context, o2_2 emptyLoader) {
        this.loader = null;
    }

    public boolean a() {
        return loader != null && loader.isLoading();
    }

    public void b(f_2 request) {
        if (loader != null) {
            loader.loadAd(request.request);
        }
    }
}
