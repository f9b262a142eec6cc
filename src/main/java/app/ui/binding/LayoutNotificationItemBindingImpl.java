/*
 * Builds the notification item binding. mapBindings fills 3 slots, with the card root at 0 and the
 * text view at 2. The private constructor passes those two to the base, clears the card's tag,
 * tags the root and calls invalidateAll(). The dirty flag moves under the instance lock from -1 to
 * 1 to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class LayoutNotificationItemBindingImpl extends LayoutNotificationItemBinding {

    public static final SparseIntArray viewIdMap;

    static {
        // INITIALIZE VIEW ID MAP
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_notification_item, 1);
        viewIdMap.put(R.id.tv_notification, 2);
    }

    public LayoutNotificationItemBindingImpl(View root) {
        // 3 slots: the root at 0 plus the two mapped ids.
        this(root, mapBindings(null, root, 3, null, viewIdMap));
    }

    // The layout's views are mapped once and handed to the base constructor.
    private LayoutNotificationItemBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (MaterialCardView) bindings[0],
                (MaterialTextView) bindings[2]);
        // cardView is the slot 0 view, set by super just before.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // True for the initial -1 and after invalidateAll(), and false only after
            // executeBindings().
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
     * Still -1 before the constructor's invalidateAll(), since field initializers run after
     * super().
     */
    public long dirtyFlags = -1L;
}
