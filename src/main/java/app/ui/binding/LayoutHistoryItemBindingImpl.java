/*
 * Builds the history row binding from an inflated view. The static map sends each view id to a
 * slot, mapBindings fills an eight-slot array, and the private constructor casts the slots into
 * the base fields. dirtyFlags tracks pending work: invalidateAll sets it to 1 and asks for a
 * rebind, and executeBindings clears it to 0 because there are no expressions to evaluate.
 * hasPendingBindings reports whether the word is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class LayoutHistoryItemBindingImpl extends LayoutHistoryItemBinding {

    /**
     * Slots 1 to 7 come from this map and slot 0 is taken as the card view, so mapBindings needs 8
     * entries. rl_history_item fills slot 1 but is never kept in a field.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.rl_history_item, 1);
        viewIds.put(R.id.iv_primary_language_country, 2);
        viewIds.put(R.id.tv_spoken_text, 3);
        viewIds.put(R.id.v_divider, 4);
        viewIds.put(R.id.iv_secondary_language_country, 5);
        viewIds.put(R.id.tv_translated_text, 6);
        viewIds.put(R.id.ib_delete, 7);
    }

    public long dirtyFlags = -1L;

    public LayoutHistoryItemBindingImpl(View root) {
        // Views are mapped once and handed on to the constructor below.
        this(root, mapBindings(null, root, 8, null, viewIds));
    }

    private LayoutHistoryItemBindingImpl(View root, Object[] views) {
        super(null, root,
                (ImageButton) views[7],
                (ImageView) views[2],
                (ImageView) views[5],
                (MaterialCardView) views[0],
                (MaterialTextView) views[3],
                (MaterialTextView) views[6],
                (View) views[4]);

        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // dirtyFlags holds -1 once super() returns and the field initializer has run. This call
        // sets it to 1, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
