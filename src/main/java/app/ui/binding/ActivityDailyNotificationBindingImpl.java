package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

/**
 * Binding for the daily notification layout, with the native ad layout included in slot 2.
 * executeBindings, hasPendingBindings and invalidateAll are passed on to that include.
 */
public final class ActivityDailyNotificationBindingImpl extends ActivityDailyNotificationBinding {


    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // 14 matches the slot count passed to mapBindings in the constructor below.
        includedLayouts = new IncludedLayouts(14);
        String[] includedTags = new String[]{"layout_native_ad"};
        // Slot, layout resource and tag are parallel arrays and must keep the same length and
        // order.
        includedLayouts.setIncludes(1, includedTags, new int[]{2},
                new int[]{R.layout.layout_native_ad});

        viewIdMap = new SparseIntArray();
        // Starts at 3: slot 0 is the root, slot 1 the notification RelativeLayout and slot 2 the
        // include.
        viewIdMap.put(R.id.mtb_toolbar, 3);
        viewIdMap.put(R.id.mcv_notification, 4);
        viewIdMap.put(R.id.rl_notification, 5);
        viewIdMap.put(R.id.tv_notification, 6);
        viewIdMap.put(R.id.tv_meaning, 7);
        viewIdMap.put(R.id.ll_action_buttons, 8);
        viewIdMap.put(R.id.ib_copy, 9);
        viewIdMap.put(R.id.ib_share, 10);
        viewIdMap.put(R.id.ib_speak, 11);
        viewIdMap.put(R.id.rl_ad_loading, 12);
        viewIdMap.put(R.id.ad_load_progress_bar, 13);
    }

    public ActivityDailyNotificationBindingImpl(View root) {
        // 14 is one more than the highest slot, 13.
        this(root, mapBindings(null, root, 14, ActivityDailyNotificationBindingImpl.includedLayouts, viewIdMap));
    }

    // The layout's views are mapped once and handed to the base constructor.
    private ActivityDailyNotificationBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (ImageButton) bindings[9],
                (ImageButton) bindings[10],
                (ImageButton) bindings[11],
                (LayoutNativeAdBinding) bindings[2],
                (MaterialCardView) bindings[4],
                (MaterialToolbar) bindings[3],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[12],
                (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[6]);
        // Only an include that is present is marked as contained in this binding.
        if (this.adIncludeBinding != null) {
            setContainedBinding(this.adIncludeBinding);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.adContainer.setTag(null);
        // Tags are cleared first; the root then stores this binding under the R.id.dataBinding
        // key.
        root.setTag(R.id.dataBinding, this);
        // Runs last, since invalidateAll() dereferences adIncludeBinding, which the base constructor sets.
        // dirtyFlags goes from -1 to 2.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(this.adIncludeBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The lock is dropped before asking the include, so this monitor is never held during
            // the include's hasPendingBindings().
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.adIncludeBinding.hasPendingBindings()) {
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



    /**
     * Stays at -1 until the constructor calls invalidateAll().
     */
    public long dirtyFlags = -1L;
}
