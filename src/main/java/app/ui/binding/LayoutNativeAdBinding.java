/*
 * Declares the typed handle for a native ad layout: the ad view, its surrounding RelativeLayout
 * and a shimmer placeholder, which a subclass takes from the inflated views and passes in once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class LayoutNativeAdBinding extends androidx.databinding.ViewDataBinding {

    public final NativeAdView adView;
    public final RelativeLayout nativeAdLayout;
    public final ShimmerFrameLayout shimmerLayout;

    public LayoutNativeAdBinding(Object _bindingComponent, View _root,
                            NativeAdView adView, RelativeLayout nativeAdLayout, ShimmerFrameLayout shimmerLayout) {
        // Zero local fields, so nothing here is observed.
        super(_bindingComponent, _root, 0);
        this.adView = adView;
        this.nativeAdLayout = nativeAdLayout;
        this.shimmerLayout = shimmerLayout;
    }
}
