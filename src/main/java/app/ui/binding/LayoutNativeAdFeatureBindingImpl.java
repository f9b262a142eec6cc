/*
 * Builds the binding for the feature native ad layout, which adds a body text view that the plain
 * native ad layout lacks, so the slots after 3 differ from LayoutNativeAdBindingImpl's.
 * mapBindings fills a 15-slot array from VIEWS_WITH_IDS. The private constructor hands three slots
 * to the base class and tags the root. The dirty flag goes from all bits set to 1 at construction
 * and to 0 after a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class LayoutNativeAdFeatureBindingImpl extends LayoutNativeAdFeatureBinding {

    /**
     * View id to slot; ad_media sits at 4 here but at 12 in LayoutNativeAdBindingImpl, so copying
     * slot numbers between the two would cast the wrong views.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts as -1 so hasPendingBindings() is true until the first executeBindings().
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.sl_native_ad, 1);
        VIEWS_WITH_IDS.put(R.id.rl_native_ad, 2);
        VIEWS_WITH_IDS.put(R.id.ad_view, 3);
        VIEWS_WITH_IDS.put(R.id.ad_media, 4);
        VIEWS_WITH_IDS.put(R.id.iv_ad_icon, 5);
        VIEWS_WITH_IDS.put(R.id.tv_ad_headline, 6);
        VIEWS_WITH_IDS.put(R.id.tv_ad_body, 7);
        VIEWS_WITH_IDS.put(R.id.tv_ad_attribution, 8);
        VIEWS_WITH_IDS.put(R.id.tv_ad_advertiser, 9);
        VIEWS_WITH_IDS.put(R.id.ll_info, 10);
        VIEWS_WITH_IDS.put(R.id.tv_ad_rating, 11);
        VIEWS_WITH_IDS.put(R.id.tv_ad_store, 12);
        VIEWS_WITH_IDS.put(R.id.tv_ad_price, 13);
        VIEWS_WITH_IDS.put(R.id.mb_ad_call_to_action, 14);
    }

    public LayoutNativeAdFeatureBindingImpl(View root) {
        // 15 slots: 0 for the LinearLayout root plus 1 to 14 from the map.
        this(root, mapBindings(null, root, 15, null, VIEWS_WITH_IDS));
    }

    private LayoutNativeAdFeatureBindingImpl(View root, Object[] bindings) {
        // Only slots 3, 2 and 1 become fields, passed in LayoutNativeAdFeatureBinding's parameter order.
        super(null, root, (NativeAdView) bindings[3], (RelativeLayout) bindings[2], (ShimmerFrameLayout) bindings[1]);
        // Type checks on views that have no fields of their own.
        MediaView adMedia = (MediaView) bindings[4];
        ImageView adIcon = (ImageView) bindings[5];
        LinearLayout infoLayout = (LinearLayout) bindings[10];
        MaterialButton callToActionButton = (MaterialButton) bindings[14];
        MaterialTextView advertiserText = (MaterialTextView) bindings[9];
        MaterialTextView attributionText = (MaterialTextView) bindings[8];
        MaterialTextView bodyText = (MaterialTextView) bindings[7];
        MaterialTextView headlineText = (MaterialTextView) bindings[6];
        MaterialTextView priceText = (MaterialTextView) bindings[13];
        MaterialTextView ratingText = (MaterialTextView) bindings[11];
        MaterialTextView storeText = (MaterialTextView) bindings[12];
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets a later lookup on root find this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions, a rebind only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A reset leaves 1, unlike the 2 used by bindings that include a layout. requestRebind() runs
            // after the flag write.
            this.dirtyFlags = 1;
        }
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
