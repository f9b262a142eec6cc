package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class LayoutMenuItemBindingImpl extends LayoutMenuItemBinding {

    /**
     * Maps each view id to its slot in the views array; the constructor reads the slots by these
     * same numbers.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_menu_item, 1);
        viewsWithIds.put(R.id.iv_menu_icon, 2);
        viewsWithIds.put(R.id.tv_menu_name, 3);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from creation; the constructor then
     * narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public LayoutMenuItemBindingImpl(View view) {
        // 4 slots: slot 0 plus the three ids mapped to slots 1 to 3.
        this(view, mapBindings(null, view, 4, null, viewsWithIds));
    }

    private LayoutMenuItemBindingImpl(View view, Object[] views) {
        super(null, view, (ImageView) views[2], (MaterialCardView) views[0], (MaterialTextView) views[3]);
        // Cast only to check the view type; the layout is not kept.
        RelativeLayout menuItemLayout = (RelativeLayout) views[1];

        card.setTag(null);
        // This keyed tag is separate from the plain tag cleared above, so clearing one leaves the
        // other.
        view.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, to schedule the first binding pass.
        invalidateAll();
    }

    /**
     * Clears the dirty flags; this layout has no bound expressions.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Is a flag set on the class binding.
     *
     * @return <code>true</code> if the binding has pending changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks everything dirty and requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request never runs while holding it.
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
