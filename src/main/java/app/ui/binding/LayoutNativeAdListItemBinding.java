package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

/**
 * Base for LayoutNativeAdListItemBindingImpl and LayoutNativeAdListItemBindingNightImpl, holding
 * the ad view and the card taken from slot 0.
 */
public abstract class LayoutNativeAdListItemBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final NativeAdView nativeAdView;
    public final MaterialCardView cardView;

    public LayoutNativeAdListItemBinding(Object component, View root, NativeAdView nativeAdView, MaterialCardView cardView) {
        // Passes 0 as the third argument, where the other bases pass 1.
        super(component, root, 0);
        this.nativeAdView = nativeAdView;
        this.cardView = cardView;
    }

    /**
     * Inflates the layout_native_ad_list_item layout through the app's data binding mapper.
     */
    public static LayoutNativeAdListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.layout_native_ad_list_item, parent, attachToParent, null);
    }
}
