/*
 * Binds the header layout, which has no included layouts and declares no variables. viewIds gives
 * ids the slots 1 to 11. The public constructor maps 12 slots from root, and the private one casts
 * them into LayoutHeaderBinding's fields, then tags root and calls invalidateAll(). dirtyFlags
 * moves from -1 to 1 on invalidation and to 0 in executeBindings(), which does nothing else.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.utils.CollapsibleToolbar;

/**
 * Binding for the header layout. It passes nine of the eleven mapped views up to LayoutHeaderBinding;
 * slots 5 and 9 are mapped but not kept.
 */
public final class LayoutHeaderBindingImpl extends LayoutHeaderBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ib_menu, 1);
        viewIds.put(R.id.ib_back, 2);
        viewIds.put(R.id.tv_header_title, 3);
        // The subtitle is given slot 4, but the private constructor does not pass it on to the
        // base.
        viewIds.put(R.id.tv_header_subtitle, 4);
        viewIds.put(R.id.ll_buttons, 5);
        viewIds.put(R.id.ib_subscribe, 6);
        viewIds.put(R.id.ib_rate_us, 7);
        viewIds.put(R.id.ib_share_app, 8);
        viewIds.put(R.id.rl_quick_translate, 9);
        viewIds.put(R.id.ed_quick_translate, 10);
        viewIds.put(R.id.ib_quick_translate, 11);
    }

    public long dirtyFlags = -1L;

    public LayoutHeaderBindingImpl(View root) {
        // Views are mapped once and handed on to the constructor below.
        this(root, mapBindings(null, root, 12, null, viewIds));
    }

    private LayoutHeaderBindingImpl(View root, Object[] views) {
        // Slot 0 is cast to CollapsibleToolbar. Slots 10, 2, 1, 11, 7, 8 and 6 fill the input and
        // six buttons in the base's parameter order, so menu, slot 1, comes after back, slot 2.
        super(null, root, (EditText) views[10],
                (ImageButton) views[2],
                (ImageButton) views[1],
                (ImageButton) views[11],
                (ImageButton) views[7],
                (ImageButton) views[8],
                (ImageButton) views[6],
                (CollapsibleToolbar) views[0],
                (MaterialTextView) views[3]);

        // The field toolbar holds slot 0, which the base constructor assigned just above.
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called after the tags are set. It turns the initial -1 into 1 and requests a rebind.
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
            // Same reset value of 1 as the conversation item binding, which also has no included
            // layout.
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
        // Returns false for every field change, so none of them marks the header dirty.
        return false;
    }
}
