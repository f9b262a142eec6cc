/*
 * Binds the native ad list item layout, whose root is a MaterialCardView rather than the
 * LinearLayout of the other native ad layouts. mapBindings fills 14 slots from VIEWS_WITH_IDS. The
 * private constructor passes two of them to the base class, checks the other views' types, tags
 * the root and calls invalidateAll(). The dirty flag, guarded by the instance lock, goes from -1
 * to 1 in the constructor and to 0 once executeBindings() runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

/**
 * Binding for a 14-slot layout with no includes. Slot 0 is the card, and slots 1 to 13 come from
 * VIEWS_WITH_IDS. The ids and slots match LayoutNativeAdListItemBindingNightImpl.
 */
public final class LayoutNativeAdListItemBindingImpl extends LayoutNativeAdListItemBinding {

    /**
     * rl_native_ad is at slot 1 and the ad view at 2 here, unlike the splash and feature layouts,
     * where slot 1 is the shimmer and slot 3 the ad view.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * All bits are set until the constructor lowers it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rl_native_ad, 1);
        VIEWS_WITH_IDS.put(R.id.ad_view, 2);
        VIEWS_WITH_IDS.put(R.id.iv_ad_icon, 3);
        VIEWS_WITH_IDS.put(R.id.tv_ad_headline, 4);
        VIEWS_WITH_IDS.put(R.id.tv_ad_attribution, 5);
        VIEWS_WITH_IDS.put(R.id.tv_ad_advertiser, 6);
        VIEWS_WITH_IDS.put(R.id.ll_info, 7);
        VIEWS_WITH_IDS.put(R.id.tv_ad_rating, 8);
        VIEWS_WITH_IDS.put(R.id.tv_ad_store, 9);
        VIEWS_WITH_IDS.put(R.id.tv_ad_price, 10);
        VIEWS_WITH_IDS.put(R.id.ad_body, 11);
        VIEWS_WITH_IDS.put(R.id.ad_media, 12);
        VIEWS_WITH_IDS.put(R.id.mb_ad_call_to_action, 13);
    }

    public LayoutNativeAdListItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 14, null, VIEWS_WITH_IDS));
    }

    private LayoutNativeAdListItemBindingImpl(View root, Object[] bindings) {
        // Slots 2 and 0 fill the base's fields in its parameter order, ad view first and card
        // second.
        super(null, root, (NativeAdView) bindings[2], (MaterialCardView) bindings[0]);
        // Type checks on views that have no fields of their own.
        MaterialTextView bodyText = (MaterialTextView) bindings[11];
        MediaView adMedia = (MediaView) bindings[12];
        ImageView adIcon = (ImageView) bindings[3];
        LinearLayout infoLayout = (LinearLayout) bindings[7];
        MaterialButton callToActionButton = (MaterialButton) bindings[13];
        RelativeLayout nativeAdLayout = (RelativeLayout) bindings[1];
        MaterialTextView advertiserText = (MaterialTextView) bindings[6];
        // Slot 5 is cast only to TextView, so the attribution view may be any TextView, not just a
        // MaterialTextView.
        TextView attributionText = (TextView) bindings[5];
        MaterialTextView headlineText = (MaterialTextView) bindings[4];
        MaterialTextView priceText = (MaterialTextView) bindings[10];
        MaterialTextView ratingText = (MaterialTextView) bindings[8];
        MaterialTextView storeText = (MaterialTextView) bindings[9];
        // cardView was already set by super, so the slot 0 tag can be cleared through the field.
        this.cardView.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 and the 1 from invalidateAll() both read as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called outside the lock; it schedules the rebind that ends in executeBindings().
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
