/*
 * Binds the bottom sheet's layout. A static table maps thirteen view ids to slots 1 to 13 of a
 * 14-slot array, with slot 0 for the root. mapBindings fills that array once, and the base fields
 * take slots 1, 5 and 11. With no variables or observed fields, a rebind only clears the dirty
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class LayoutWatchVideoOrSubscribeBottomSheetBindingImpl extends LayoutWatchVideoOrSubscribeBottomSheetBinding {

    /**
     * Keys are view ids and values are array slots; slot 0 is kept for the root, hence the size 14
     * given to mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.cl_background, 1);
        viewIds.put(R.id.iv_handle, 2);
        viewIds.put(R.id.tv_feature_locked, 3);
        viewIds.put(R.id.tv_intimation, 4);
        viewIds.put(R.id.rl_continue, 5);
        viewIds.put(R.id.ll_watch_video, 6);
        viewIds.put(R.id.tv_watch_ad, 7);
        viewIds.put(R.id.tv_reward_info, 8);
        viewIds.put(R.id.ll_or, 9);
        viewIds.put(R.id.tv_to_subscribe, 10);
        viewIds.put(R.id.rl_subscribe, 11);
        viewIds.put(R.id.ll_pro, 12);
        viewIds.put(R.id.tv_pro, 13);
    }

    /**
     * Starts with all bits set; invalidateAll() in the constructor sets it to 1, so a binding is
     * pending until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public LayoutWatchVideoOrSubscribeBottomSheetBindingImpl(View root) {
        // Views are mapped once and handed on to the constructor below.
        this(root, mapBindings(null, root, 14, null, viewIds));
    }

    private LayoutWatchVideoOrSubscribeBottomSheetBindingImpl(View root, Object[] views) {
        super(null, root,
                (ConstraintLayout) views[1],
                (RelativeLayout) views[5],
                (RelativeLayout) views[11]);

        ((RelativeLayout) views[0]).setTag(null);
        // The tag lets this binding be found again from its root view.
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
        // Called after the lock is released; it schedules executeBindings() instead of running it
        // at once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change marks the binding dirty.
        return false;
    }
}
