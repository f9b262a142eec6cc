/*
 * Binds the conversation item layout, which has no included layouts and declares no variables. The
 * public constructor maps 13 slots through viewIdMap, and the private one passes them to
 * LayoutConversationItemBinding. It then clears the tag on cardView, tags root with this binding
 * and calls invalidateAll(). invalidateAll() sets dirtyFlags to 1 and executeBindings() resets it
 * to 0, so hasPendingBindings() only reports whether an execution has happened since the last
 * invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class LayoutConversationItemBindingImpl extends LayoutConversationItemBinding {

    public static final SparseIntArray viewIdMap;

    static {
        // INITIALIZE VIEW ID MAP
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_conversation_item, 1);
        viewIdMap.put(R.id.iv_primary_language_country, 2);
        viewIdMap.put(R.id.tv_spoken_text, 3);
        viewIdMap.put(R.id.v_divider, 4);
        viewIdMap.put(R.id.iv_secondary_language_country, 5);
        viewIdMap.put(R.id.tv_translated_text, 6);
        viewIdMap.put(R.id.ll_action_buttons, 7);
        viewIdMap.put(R.id.ib_copy, 8);
        viewIdMap.put(R.id.ib_share, 9);
        viewIdMap.put(R.id.ib_speak, 10);
        viewIdMap.put(R.id.ib_delete, 11);
        viewIdMap.put(R.id.rl_translating_progress_layout, 12);
    }

    public LayoutConversationItemBindingImpl(View root) {
        // 13 is one more than the highest slot in viewIdMap, which is 12. Slot 0 has no map entry
        // and is cast to MaterialCardView below.
        this(root, mapBindings(null, root, 13, null, viewIdMap));
    }

    // The layout's views are mapped once and handed to the base constructor.
    private LayoutConversationItemBindingImpl(View root, Object[] bindings) {
        // By view id, the four ImageButtons come from slots 8, 11, 9 and 10, which are copy,
        // delete, share and speak. Slots 1, 7 and 12 are mapped but not passed.
        super(null, root,
                (ImageButton) bindings[8],
                (ImageButton) bindings[11],
                (ImageButton) bindings[9],
                (ImageButton) bindings[10],
                (ImageView) bindings[2],
                (ImageView) bindings[5],
                (MaterialCardView) bindings[0],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[6],
                (View) bindings[4]
        );
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, after the root tag is set. It replaces the initial -1 in dirtyFlags with 1
        // and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This is all the work done: no view values are written here.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // Returns false for every field change, so a field change never marks this binding dirty.
        return false;
    }

    /**
     * Starts at -1, which is nonzero. This initializer runs after super() returns and before the
     * constructor body calls invalidateAll().
     */
    public long dirtyFlags = -1L;
}
