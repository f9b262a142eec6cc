package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

/**
 * Binding for the translator layout, with an included banner ad layout in slot 2. executeBindings,
 * hasPendingBindings, invalidateAll and setLifecycleOwner are passed on to that include.
 */
public final class FragmentTranslatorBindingImpl extends FragmentTranslatorBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // INITIALIZE INCLUDED LAYOUTS
        includedLayouts = new IncludedLayouts(20);
        // Slot, layout resource and tag are parallel arrays, so they must keep the same length and
        // order.
        String[] bannerTags = new String[]{"layout_native_ad_banner"};
        includedLayouts.setIncludes(1, bannerTags, new int[]{2}, new int[]{R.layout.layout_native_ad_banner});

        // INITIALIZE VIEW ID MAP
        viewIdMap = new SparseIntArray();
        // Indexes start at 3 because slot 0 is the root ConstraintLayout, slot 1 is a
        // RelativeLayout with no id entry and slot 2 is the include.
        viewIdMap.put(R.id.v_divider, 3);
        viewIdMap.put(R.id.mcv_output, 4);
        viewIdMap.put(R.id.tv_output_text, 5);
        viewIdMap.put(R.id.ll_action_buttons, 6);
        viewIdMap.put(R.id.ib_copy, 7);
        viewIdMap.put(R.id.ib_share, 8);
        viewIdMap.put(R.id.ib_speak, 9);
        viewIdMap.put(R.id.ib_delete, 10);
        viewIdMap.put(R.id.rl_translating_progress_layout, 11);
        viewIdMap.put(R.id.ll_language_setup, 12);
        viewIdMap.put(R.id.mb_input_language, 13);
        viewIdMap.put(R.id.ib_swap, 14);
        viewIdMap.put(R.id.mb_output_language, 15);
        viewIdMap.put(R.id.mcv_input, 16);
        viewIdMap.put(R.id.mb_mic, 17);
        viewIdMap.put(R.id.ed_input_text, 18);
        viewIdMap.put(R.id.mb_translate, 19);
    }

    public FragmentTranslatorBindingImpl(View root) {
        // 20 is one more than the highest slot, 19, used in the map and in the casts below.
        this(root, mapBindings(null, root, 20, includedLayouts, viewIdMap));
    }

    // The layout's views are mapped once and handed to the base constructor.
    private FragmentTranslatorBindingImpl(View root, Object[] bindings) {
        // Arguments bind to the base constructor by position, so each slot index decides which
        // field a view lands in.
        super(null, root,
                (EditText) bindings[18],
                (ImageButton) bindings[7],
                (ImageButton) bindings[10],
                (ImageButton) bindings[8],
                (ImageButton) bindings[9],
                (ImageButton) bindings[14],
                (LayoutNativeAdBannerBinding) bindings[2],
                (MaterialButton) bindings[13],
                (MaterialButton) bindings[17],
                (MaterialButton) bindings[15],
                (MaterialButton) bindings[19],
                (MaterialCardView) bindings[16],
                (MaterialCardView) bindings[4],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[11],
                (MaterialTextView) bindings[5],
                (View) bindings[3]);
        // Only an include that is present is marked as contained in this binding.
        if (this.bannerAdBinding != null) {
            setContainedBinding(this.bannerAdBinding);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.adContainer.setTag(null);
        // Tags are cleared after the views are collected. The root then stores this binding under
        // the R.id.dataBinding key.
        root.setTag(R.id.dataBinding, this);
        // Runs last because invalidateAll() dereferences bannerAdBinding, which the base constructor sets. It
        // also replaces the starting value -1 of dirtyFlags with 2.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(this.bannerAdBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The lock is released before the include is queried, so this binding's monitor is
            // never held while the include's hasPendingBindings() runs.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.bannerAdBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.bannerAdBinding.invalidateAll();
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
        super.setLifecycleOwner(lifecycleOwner);
        this.bannerAdBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings() reports true until executeBindings() or invalidateAll() runs. The initializer
     * runs after super() returns and before the rest of the constructor body.
     */
    public long dirtyFlags = -1L;
}
