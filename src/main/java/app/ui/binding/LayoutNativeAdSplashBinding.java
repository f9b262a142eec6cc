/*
 * Declares the typed handle for the splash native ad layout, exposing the ad view, its
 * RelativeLayout container and a loading shimmer that a subclass hands over at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class LayoutNativeAdSplashBinding extends ViewDataBinding {

    public LayoutNativeAdSplashBinding(Object bindingContext, View view, NativeAdView adView,
            RelativeLayout adContainer, ShimmerFrameLayout loadingShimmer) {
        // 0 means no observed local fields.
        super(bindingContext, view, 0);

        this.adView = adView;
        this.adContainer = adContainer;
        this.loadingShimmer = loadingShimmer;
    }

    public final NativeAdView adView;
    public final RelativeLayout adContainer;
    public final ShimmerFrameLayout loadingShimmer;
}
