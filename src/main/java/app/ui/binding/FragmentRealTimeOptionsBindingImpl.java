package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

/**
 * Binding for an 11-slot layout. Slot 0 is the root ConstraintLayout, slot 1 a RelativeLayout and
 * slot 2 the included ad layout. Slots 3 to 10 are the views listed in VIEWS_WITH_IDS.
 */
public final class FragmentRealTimeOptionsBindingImpl extends FragmentRealTimeOptionsBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1L;

    static {
        // The size given here and to mapBindings() must stay 11, one more than the highest slot used, 10.
        INCLUDES = new IncludedLayouts(11);
        INCLUDES.setIncludes(1, new String[]{"layout_native_ad_feature"}, new int[]{2}, new int[]{R.layout.layout_native_ad_feature});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rl_intimation, 3);
        VIEWS_WITH_IDS.put(R.id.v_divider, 4);
        VIEWS_WITH_IDS.put(R.id.mcv_real_time, 5);
        VIEWS_WITH_IDS.put(R.id.iv_real_time_icon, 6);
        VIEWS_WITH_IDS.put(R.id.tv_real_time_label, 7);
        VIEWS_WITH_IDS.put(R.id.mcv_camera_translator, 8);
        VIEWS_WITH_IDS.put(R.id.iv_camera_translator_icon, 9);
        VIEWS_WITH_IDS.put(R.id.tv_camera_translator_label, 10);
    }

    public FragmentRealTimeOptionsBindingImpl(View root) {
        this(root, mapBindings(null, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentRealTimeOptionsBindingImpl(View root, Object[] bindings) {
        // Arguments follow FragmentRealTimeOptionsBinding's parameter order, not slot order, so slot 8 is
        // passed before slot 5.
        super(null, root, (LayoutNativeAdFeatureBinding) bindings[2], (MaterialCardView) bindings[8], (MaterialCardView) bindings[5], (RelativeLayout) bindings[1], (View) bindings[4]);
        // Type checks on views that have no fields of their own.
        ImageView cameraTranslatorIcon = (ImageView) bindings[9];
        ImageView realTimeIcon = (ImageView) bindings[6];
        // Slot 3 (rl_intimation) is a separate view from the slot 1 RelativeLayout passed to the
        // superclass.
        RelativeLayout intimationLayout = (RelativeLayout) bindings[3];
        MaterialTextView cameraTranslatorLabel = (MaterialTextView) bindings[10];
        // Each cast throws ClassCastException if the layout changes that view's type.
        MaterialTextView realTimeLabel = (MaterialTextView) bindings[7];
        // The included ad layout's binding is contained in this one.
        // The parent link is set only when the included binding was found.
        if (this.nativeAd != null) {
            setContainedBinding(this.nativeAd);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.adContainer.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, after the tags on slot 0 and the
        // content layout are cleared.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() comes last, so it runs only after every field and tag above is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Flags are written under this object's lock. The call on the included binding runs
        // outside it.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.nativeAd);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending flags here answer true at once. The included binding is asked only when this
            // one is clean.
            if (this.dirtyFlags != 0) return true;
        }
        return this.nativeAd.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A reset leaves 2, not the initial -1. The included binding is reset before requestRebind() runs.
            this.dirtyFlags = 2L;
        }
        this.nativeAd.invalidateAll();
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
        // The included binding gets the same owner right after this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.nativeAd.setLifecycleOwner(lifecycleOwner);
    }
}
