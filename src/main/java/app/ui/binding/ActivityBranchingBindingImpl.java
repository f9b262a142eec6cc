package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

/**
 * Same slots, ids and include as ActivityBranchingBindingNightImpl, so a layout change must be made in both.
 */
public final class ActivityBranchingBindingImpl extends ActivityBranchingBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1L;

    static {
        // Nine slots: 0 is the root, 1 the ad loading layout, 2 the included splash ad, and 3 to 8
        // come from VIEWS_WITH_IDS.
        INCLUDES = new IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[]{"layout_native_ad_splash"}, new int[]{2}, new int[]{R.layout.layout_native_ad_splash});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.v_divider, 3);
        VIEWS_WITH_IDS.put(R.id.lav_animation, 4);
        VIEWS_WITH_IDS.put(R.id.pb_content, 5);
        VIEWS_WITH_IDS.put(R.id.btn_get_started, 6);
        VIEWS_WITH_IDS.put(R.id.rl_ad_loading, 7);
        VIEWS_WITH_IDS.put(R.id.ad_load_progress_bar, 8);
    }

    public ActivityBranchingBindingImpl(View root) {
        this(root, mapBindings(null, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityBranchingBindingImpl(View root, Object[] bindings) {
        // adContainer is slot 1, which has no id entry. Slot 7 (rl_ad_loading) is a separate
        // view.
        super(null, root, (MaterialButton) bindings[6], (LayoutNativeAdSplashBinding) bindings[2], (ProgressBar) bindings[5], (RelativeLayout) bindings[1], (View) bindings[3]);
        // Type checks on views that have no fields of their own.
        ProgressBar adLoadProgressBar = (ProgressBar) bindings[8];
        LottieAnimationView animationView = (LottieAnimationView) bindings[4];
        RelativeLayout adLoadingPanel = (RelativeLayout) bindings[7];
        // The included ad layout's binding is contained in this one.
        // The parent link is set only when the included binding was found.
        if (this.nativeAdBinding != null) {
            setContainedBinding(this.nativeAdBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.adContainer.setTag(null);
        // The binding is stored on the root only after slot 0 and slot 1 have their tags cleared.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.nativeAdBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock. The included binding is asked
            // only when they are zero.
            if (this.dirtyFlags != 0) return true;
        }
        return this.nativeAdBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A reset leaves 2, then resets the included binding before requestRebind() runs.
            this.dirtyFlags = 2L;
        }
        this.nativeAdBinding.invalidateAll();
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
