/*
 * Concrete notifications binding. mapBindings finds the empty-state layout and the list by id, the
 * constructor passes them to the base and tags the root, and a single dirty flag records whether a
 * rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding {

    /**
     * Slot numbers for mapBindings: the empty-state layout at 1 and the list at 2, with 0 kept for
     * the root.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.empty_list_layout, 1);
        viewsWithIds.put(R.id.rv_notification, 2);
    }

    /**
     * Begins at -1. The constructor's invalidateAll() sets it to 1, and executeBindings() clears
     * it to 0.
     */
    public long dirtyFlags = -1L;

    public FragmentNotificationsBindingImpl(View view) {
        this(view, mapBindings(null, view, 3, null, viewsWithIds));
    }

    private FragmentNotificationsBindingImpl(View view, Object[] views) {
        super(null, view, (LinearLayout) views[1],
                (RecyclerView) views[2]);

        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Called after all fields and tags are set, so the rebind it schedules sees a fully built
        // binding.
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
            // Read under the same lock that invalidateAll() and executeBindings() use when writing
            // it, so a change made on another thread is seen here.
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
