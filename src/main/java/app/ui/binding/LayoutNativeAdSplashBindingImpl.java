/*
 * Builds the splash native ad binding from an inflated tree. mapBindings fills 14 slots from
 * viewIdMap. Slots 3, 2 and 1 go to the base as the ad view, container and shimmer, the
 * LinearLayout in slot 0 loses its tag, and the root is tagged with the binding before
 * invalidateAll(). The lock-guarded dirty flag then falls to 0 at the first executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class LayoutNativeAdSplashBindingImpl extends LayoutNativeAdSplashBinding {

    /**
     * Same ids and slots as LayoutNativeAdBindingImpl's viewsWithIds, but here slots 4 to 13 are
     * not even type-checked.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // INITIALIZE VIEW ID MAP
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.sl_native_ad, 1);
        viewIdMap.put(R.id.rl_native_ad, 2);
        viewIdMap.put(R.id.ad_view, 3);
        viewIdMap.put(R.id.iv_ad_icon, 4);
        viewIdMap.put(R.id.tv_ad_headline, 5);
        viewIdMap.put(R.id.tv_ad_attribution, 6);
        viewIdMap.put(R.id.tv_ad_advertiser, 7);
        viewIdMap.put(R.id.ll_info, 8);
        viewIdMap.put(R.id.tv_ad_rating, 9);
        viewIdMap.put(R.id.tv_ad_store, 10);
        viewIdMap.put(R.id.tv_ad_price, 11);
        viewIdMap.put(R.id.ad_media, 12);
        viewIdMap.put(R.id.mb_ad_call_to_action, 13);
    }

    public LayoutNativeAdSplashBindingImpl(View root) {
        // 14 is one more than the highest slot, 13, leaving slot 0 for the root.
        this(root, mapBindings(null, root, 14, null, viewIdMap));
    }

    // The layout's views are mapped once and handed to the base constructor.
    private LayoutNativeAdSplashBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (NativeAdView) bindings[3],
                (RelativeLayout) bindings[2],
                (ShimmerFrameLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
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
            // Uses the same lock as executeBindings() and invalidateAll(), so a read never sees a partly written long.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set to 1 rather than 0 so hasPendingBindings() stays true until the
            // rebind runs.
            this.dirtyFlags = 1L;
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

    /**
     * Declared last but still set to -1 before the constructor body calls invalidateAll(), because
     * field initializers run right after super().
     */
    public long dirtyFlags = -1L;
}
