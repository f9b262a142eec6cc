/*
 * Builds the subscription bottom sheet binding from its inflated tree. mapBindings fills 12 slots
 * from viewIds. The private constructor passes six of them to the base in its parameter order,
 * clears the ConstraintLayout root's tag, tags the root with the binding and calls
 * invalidateAll(). The dirty flag, changed only under the instance lock, drops to 0 when
 * executeBindings() runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class LayoutSubscriptionBottomSheetBindingImpl extends LayoutSubscriptionBottomSheetBinding {

    /**
     * Slot order differs from the base parameter order; for example, slot 10 is the privacy policy
     * button yet is the second argument.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ib_close, 1);
        viewIds.put(R.id.remove_ads_label, 2);
        viewIds.put(R.id.price_text, 3);
        viewIds.put(R.id.period_text, 4);
        viewIds.put(R.id.sc_subscription_features, 5);
        viewIds.put(R.id.description_text, 6);
        viewIds.put(R.id.mb_subscribe, 7);
        viewIds.put(R.id.ll_subscription_info, 8);
        viewIds.put(R.id.mb_terms_of_service, 9);
        viewIds.put(R.id.mb_privacy_policy, 10);
        viewIds.put(R.id.mb_unsubscribe, 11);
    }

    /**
     * Stays -1 until invalidateAll() sets 1, and becomes 0 after executeBindings().
     */
    public long dirtyFlags = -1L;

    public LayoutSubscriptionBottomSheetBindingImpl(View root) {
        // Views are mapped once and handed on to the constructor below.
        this(root, mapBindings(null, root, 12, null, viewIds));
    }

    private LayoutSubscriptionBottomSheetBindingImpl(View root, Object[] views) {
        // Arguments follow the base order close, privacy, subscribe, terms, unsubscribe, price, so
        // the slots read 1, 10, 7, 9, 11, 3.
        super(null, root,
                (ImageButton) views[1],
                (MaterialButton) views[10],
                (MaterialButton) views[7],
                (MaterialButton) views[9],
                (MaterialButton) views[11],
                (MaterialTextView) views[3]);

        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // Schedules the rebind after the flag is set and the lock released.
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
