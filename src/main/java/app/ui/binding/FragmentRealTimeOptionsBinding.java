/*
 * Base type whose constructor takes views and an included ad binding already found by a subclass
 * and keeps them as public fields. It has no behaviour of its own, so a subclass must pass its
 * arguments in this exact parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the included ad binding, two cards, the ad container and a separator view; each is
 * assigned once.
 */
public abstract class FragmentRealTimeOptionsBinding extends androidx.databinding.ViewDataBinding {

    public final LayoutNativeAdFeatureBinding nativeAd;
    public final MaterialCardView cameraTranslatorCard;
    public final MaterialCardView realTimeCard;
    public final RelativeLayout adContainer;
    public final View separator;

    public FragmentRealTimeOptionsBinding(Object _bindingComponent, View _root,
                              LayoutNativeAdFeatureBinding nativeAd, MaterialCardView cameraTranslatorCard,
                              MaterialCardView realTimeCard, RelativeLayout adContainer, View separator) {
        // The third argument is ViewDataBinding's local field count, and 1 is passed here.
        super(_bindingComponent, _root, 1);
        this.nativeAd = nativeAd;
        this.cameraTranslatorCard = cameraTranslatorCard;
        this.realTimeCard = realTimeCard;
        this.adContainer = adContainer;
        this.separator = separator;
    }

    public static final int NO_ID = 0;
}
