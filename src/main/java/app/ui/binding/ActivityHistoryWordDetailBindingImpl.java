/*
 * Casts the 25 slots that mapBindings returns into the base constructor, links the native ad
 * include and calls invalidateAll(). dirtyFlags starts at -1, becomes 2 after invalidateAll() and
 * 0 after executeBindings(). The include binding is reset and executed at the same points. So
 * hasPendingBindings() is true right after construction, and after bindings run it is true only
 * while the include still has work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

/**
 * Binding for the history word detail layout. Index 2 holds the included native ad binding rather
 * than a plain view.
 */
public final class ActivityHistoryWordDetailBindingImpl extends ActivityHistoryWordDetailBinding {

    /**
     * Marks index 2 as filled by the native ad include. That is why views[2] is cast to
     * LayoutNativeAdBinding.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps 22 view ids to slots 3 through 24. Slot 0 (the root) and slot 1 (the ad container) have
     * no entry, and slot 2 is the include.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    public ActivityHistoryWordDetailBindingImpl(View root) {
        // Views are mapped once and handed on to the constructor below.
        this(root, mapBindings(null, root, 25, includedLayouts, viewIds));
    }

    private ActivityHistoryWordDetailBindingImpl(View root, Object[] views) {
        // Slots 5, 9, 15, 19 and 24 (the two item layouts, the two action button rows and the ad
        // progress bar) are mapped but never passed on, so no field reaches them.
        super(null, root,
                (ImageButton) views[10],
                (ImageButton) views[11],
                (ImageButton) views[12],
                (ImageButton) views[20],
                (ImageButton) views[21],
                (ImageButton) views[22],
                (ImageView) views[6],
                (ImageView) views[16],
                (LayoutNativeAdBinding) views[2],
                (MaterialCardView) views[4],
                (MaterialCardView) views[14],
                (MaterialToolbar) views[3],
                (RelativeLayout) views[1],
                (RelativeLayout) views[23],
                (MaterialTextView) views[7],
                (MaterialTextView) views[8],
                (MaterialTextView) views[17],
                (MaterialTextView) views[18],
                (View) views[13]);

        // Link the included layout's binding back to this one.
        if (this.adIncludeBinding != null) {
            setContainedBinding(this.adIncludeBinding);
        }

        ((ConstraintLayout) views[0]).setTag(null);
        // Slot 0 and slot 1 have no id entry, and their tags are cleared once mapping is done.
        this.adContainer.setTag(null);
        // Tagging the root with this binding lets a later lookup on the same view return this
        // binding.
        root.setTag(R.id.dataBinding, this);

        // Must run after super(), because invalidateAll() dereferences adIncludeBinding, which the
        // base constructor sets. Afterwards dirtyFlags is 2.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The include is executed after this binding's flags are cleared, outside the lock.
        executeBindingsOn(this.adIncludeBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        // Reached only when this binding's flags are 0, for example after executeBindings(), so
        // the include alone decides the answer.
        if (this.adIncludeBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The include is reset as well, so one requestRebind() covers both layouts.
        this.adIncludeBinding.invalidateAll();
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

    static {
        // 25 must equal the slot count passed to mapBindings in the constructor.
        includedLayouts = new IncludedLayouts(25);
        String[] str = new String[1];
        str[0] = "layout_native_ad";
        // The view at slot 1 holds the layout_native_ad include, which is stored at slot 2 and
        // inflated from R.layout.layout_native_ad.
        includedLayouts.setIncludes(1, str, new int[]{2}, new int[]{R.layout.layout_native_ad});

        viewIds = new SparseIntArray();
        viewIds.put(R.id.mtb_toolbar, 3);
        viewIds.put(R.id.mcv_primary_item, 4);
        viewIds.put(R.id.rl_primary_item, 5);
        viewIds.put(R.id.iv_primary_language_country, 6);
        viewIds.put(R.id.tv_spoken_language, 7);
        viewIds.put(R.id.tv_spoken_text, 8);
        viewIds.put(R.id.ll_primary_action_buttons, 9);
        viewIds.put(R.id.ib_primary_copy, 10);
        viewIds.put(R.id.ib_primary_share, 11);
        viewIds.put(R.id.ib_primary_speak, 12);
        viewIds.put(R.id.v_divider, 13);
        viewIds.put(R.id.mcv_secondary_item, 14);
        viewIds.put(R.id.rl_secondary_item, 15);
        viewIds.put(R.id.iv_secondary_language_country, 16);
        viewIds.put(R.id.tv_translated_language, 17);
        viewIds.put(R.id.tv_translated_text, 18);
        viewIds.put(R.id.ll_secondary_action_buttons, 19);
        viewIds.put(R.id.ib_secondary_copy, 20);
        viewIds.put(R.id.ib_secondary_share, 21);
        viewIds.put(R.id.ib_secondary_speak, 22);
        viewIds.put(R.id.rl_ad_loading, 23);
        viewIds.put(R.id.ad_load_progress_bar, 24);
    }
}
