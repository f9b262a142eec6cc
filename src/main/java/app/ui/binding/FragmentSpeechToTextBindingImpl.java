package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

/**
 * Binding for a 14-slot layout. Slot 0 is the root, slot 1 the ad container, slot 2 the included
 * banner ad, and 3 to 13 come from VIEWS_WITH_IDS.
 */
public final class FragmentSpeechToTextBindingImpl extends FragmentSpeechToTextBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1L;

    static {
        // The size here and in mapBindings() must stay 14, one more than the highest slot, 13.
        INCLUDES = new IncludedLayouts(14);
        INCLUDES.setIncludes(1, new String[]{"layout_native_ad_banner"}, new int[]{2}, new int[]{R.layout.layout_native_ad_banner});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.v_divider, 3);
        VIEWS_WITH_IDS.put(R.id.mb_input_language, 4);
        VIEWS_WITH_IDS.put(R.id.mcv_input, 5);
        VIEWS_WITH_IDS.put(R.id.ll_input, 6);
        VIEWS_WITH_IDS.put(R.id.ed_spoken_text, 7);
        VIEWS_WITH_IDS.put(R.id.ll_action_buttons, 8);
        VIEWS_WITH_IDS.put(R.id.ib_copy, 9);
        VIEWS_WITH_IDS.put(R.id.ib_share, 10);
        VIEWS_WITH_IDS.put(R.id.ib_speak, 11);
        VIEWS_WITH_IDS.put(R.id.ib_delete, 12);
        VIEWS_WITH_IDS.put(R.id.mb_mic, 13);
    }

    public FragmentSpeechToTextBindingImpl(View root) {
        this(root, mapBindings(null, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentSpeechToTextBindingImpl(View root, Object[] bindings) {
        // Arguments follow FragmentSpeechToTextBinding's order. Copy, delete, share and speak are slots
        // 9, 12, 10 and 11, not ascending.
        super(null, root, (EditText) bindings[7], (ImageButton) bindings[9], (ImageButton) bindings[12], (ImageButton) bindings[10], (ImageButton) bindings[11], (LayoutNativeAdBannerBinding) bindings[2], (MaterialButton) bindings[4], (MaterialButton) bindings[13], (MaterialCardView) bindings[5], (RelativeLayout) bindings[1], (View) bindings[3]);
        // Type checks on views that have no fields of their own.
        LinearLayout actionButtonsLayout = (LinearLayout) bindings[8];
        // Slot 6 (ll_input) must be a RelativeLayout and slot 8 a LinearLayout, or the cast throws
        // ClassCastException here.
        RelativeLayout inputLayout = (RelativeLayout) bindings[6];
        // The included ad layout's binding is contained in this one.
        // The parent link is set only when the included binding was found.
        if (this.bannerNativeAdBinding != null) {
            setContainedBinding(this.bannerNativeAdBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // adContainer is slot 1, which has no id entry in VIEWS_WITH_IDS.
        this.adContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() runs last, after every field and tag is in place.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.bannerNativeAdBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending flags here answer true at once. The banner binding is asked only when this
            // one is clean.
            if (this.dirtyFlags != 0) return true;
        }
        return this.bannerNativeAdBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A reset leaves 2, then resets the banner binding before requestRebind() runs.
            this.dirtyFlags = 2L;
        }
        this.bannerNativeAdBinding.invalidateAll();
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

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The banner binding gets the same owner right after this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.bannerNativeAdBinding.setLifecycleOwner(lifecycleOwner);
    }

}
