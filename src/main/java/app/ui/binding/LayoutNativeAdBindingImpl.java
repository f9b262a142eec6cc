/*
 * Builds the binding for the native ad layout from an inflated view tree. The public constructor
 * lets mapBindings fill a 14-slot array using viewsWithIds. The private one takes slots 3, 2 and 1
 * as the base class's fields, tags the root with the binding and marks it dirty. The dirty-flag
 * methods share one lock, and since the layout has no expressions, a rebind only clears the flag.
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

public final class LayoutNativeAdBindingImpl extends LayoutNativeAdBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is absent because the
     * constructor reads it as the LinearLayout root.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sl_native_ad, 1);
        viewsWithIds.put(R.id.rl_native_ad, 2);
        viewsWithIds.put(R.id.ad_view, 3);
        viewsWithIds.put(R.id.iv_ad_icon, 4);
        viewsWithIds.put(R.id.tv_ad_headline, 5);
        viewsWithIds.put(R.id.tv_ad_attribution, 6);
        viewsWithIds.put(R.id.tv_ad_advertiser, 7);
        viewsWithIds.put(R.id.ll_info, 8);
        viewsWithIds.put(R.id.tv_ad_rating, 9);
        viewsWithIds.put(R.id.tv_ad_store, 10);
        viewsWithIds.put(R.id.tv_ad_price, 11);
        viewsWithIds.put(R.id.ad_media, 12);
        viewsWithIds.put(R.id.mb_ad_call_to_action, 13);
    }

    /**
     * All bits are set until the constructor's invalidateAll() lowers it to 1, so the binding
     * reports pending work from the start.
     */
    public long dirtyFlags = -1L;

    public LayoutNativeAdBindingImpl(View view) {
        // 14 is one more than the highest slot in viewsWithIds, 13, which leaves room for slot 0.
        this(view, mapBindings(null, view, 14, null, viewsWithIds));
    }

    private LayoutNativeAdBindingImpl(View view, Object[] views) {
        super(null, view, (NativeAdView) views[3], (RelativeLayout) views[2], (ShimmerFrameLayout) views[1]);
        // These casts only check the view types; the views are not kept.
        MediaView mediaView = (MediaView) views[12];
        ImageView iconView = (ImageView) views[4];
        LinearLayout infoLayout = (LinearLayout) views[8];
        MaterialButton callToActionButton = (MaterialButton) views[13];
        MaterialTextView advertiserView = (MaterialTextView) views[7];
        MaterialTextView attributionView = (MaterialTextView) views[6];
        MaterialTextView headlineView = (MaterialTextView) views[5];
        MaterialTextView priceView = (MaterialTextView) views[11];
        MaterialTextView ratingView = (MaterialTextView) views[9];
        MaterialTextView storeView = (MaterialTextView) views[10];

        ((LinearLayout) views[0]).setTag(null);
        // Stores the binding on the root under R.id.dataBinding, where data binding looks it up
        // for an existing view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the dirty flags; this layout has no bound expressions.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Is a flag set on the class binding.
     *
     * @return <code>true</code> if the binding has pending changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks everything dirty and requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released; the rebind it schedules leads to executeBindings(),
        // which sets the flag back to 0.
        requestRebind();
    }

    /**
     * Returns true for every id and ignores the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    /**
     * No observables are registered, so no change notice leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
