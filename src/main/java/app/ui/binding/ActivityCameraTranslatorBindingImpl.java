package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

/**
 * Binding for the image translator layout. It has no includes, so executeBindings,
 * hasPendingBindings and invalidateAll touch only its own dirtyFlags.
 */
public final class ActivityCameraTranslatorBindingImpl extends ActivityCameraTranslatorBinding {

    public static final SparseIntArray viewIdMap;

    static {
        // INITIALIZE VIEW ID MAP
        viewIdMap = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout, so view indexes start at 1.
        viewIdMap.put(R.id.mtb_app_bar, 1);
        viewIdMap.put(R.id.mcv_detected_item, 2);
        viewIdMap.put(R.id.rl_detected_item, 3);
        viewIdMap.put(R.id.tv_detected_text, 4);
        viewIdMap.put(R.id.ll_detected_action_buttons, 5);
        viewIdMap.put(R.id.ib_primary_copy, 6);
        viewIdMap.put(R.id.ib_primary_share, 7);
        viewIdMap.put(R.id.ib_primary_speak, 8);
        viewIdMap.put(R.id.mb_translation_language, 9);
        viewIdMap.put(R.id.mb_translate, 10);
        viewIdMap.put(R.id.mcv_translation_item, 11);
        viewIdMap.put(R.id.rl_translation_item, 12);
        viewIdMap.put(R.id.tv_translated_text, 13);
        viewIdMap.put(R.id.ll_translation_action_buttons, 14);
        viewIdMap.put(R.id.ib_secondary_copy, 15);
        viewIdMap.put(R.id.ib_secondary_share, 16);
        viewIdMap.put(R.id.ib_secondary_speak, 17);
    }

    public ActivityCameraTranslatorBindingImpl(View root) {
        // 18 is one more than the highest mapped slot, 17. The null means this layout has no
        // included layouts.
        this(root, mapBindings(null, root, 18, null, viewIdMap));
    }

    // The layout's views are mapped once and handed to the base constructor.
    private ActivityCameraTranslatorBindingImpl(View root, Object[] bindings) {
        // Arguments bind to ActivityCameraTranslatorBinding by position, so the slot index at each position
        // decides which field receives the view.
        super(null, root,
                (ImageButton) bindings[6],
                (ImageButton) bindings[7],
                (ImageButton) bindings[8],
                (ImageButton) bindings[15],
                (ImageButton) bindings[16],
                (ImageButton) bindings[17],
                (MaterialButton) bindings[10],
                (MaterialButton) bindings[9],
                (MaterialCardView) bindings[2],
                (MaterialCardView) bindings[11],
                (MaterialToolbar) bindings[1],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[13]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, so dirtyFlags changes from -1 to 1 only after every field is set.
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
            // Read under the same lock that executeBindings() and invalidateAll() use when they write.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
     * Stays at -1 until the constructor calls invalidateAll(). Any nonzero value makes hasPendingBindings() return true.
     */
    public long dirtyFlags = -1L;
}
