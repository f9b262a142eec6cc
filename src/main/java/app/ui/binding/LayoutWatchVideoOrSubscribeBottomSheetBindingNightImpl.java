/*
 * Binds the same bottom sheet layout as the other implementation, with the same id-to-slot table
 * and the same three views passed to the base. Flag handling is also the same: invalidation sets
 * the dirty flag and requests a rebind. executeBindings() only clears that flag, because the
 * layout has no expressions to evaluate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class LayoutWatchVideoOrSubscribeBottomSheetBindingNightImpl extends LayoutWatchVideoOrSubscribeBottomSheetBinding {
    /**
     * Maps each view id to its slot in the 14-slot array that mapBindings returns; slot 0 holds
     * the root, so the ids start at 1.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces it with 1, and any
     * non-zero value makes hasPendingBindings() return true.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap.put(R.id.cl_background, 1);
        viewIdIndexMap.put(R.id.iv_handle, 2);
        viewIdIndexMap.put(R.id.tv_feature_locked, 3);
        viewIdIndexMap.put(R.id.tv_intimation, 4);
        viewIdIndexMap.put(R.id.rl_continue, 5);
        viewIdIndexMap.put(R.id.ll_watch_video, 6);
        viewIdIndexMap.put(R.id.tv_watch_ad, 7);
        viewIdIndexMap.put(R.id.tv_reward_info, 8);
        viewIdIndexMap.put(R.id.ll_or, 9);
        viewIdIndexMap.put(R.id.tv_to_subscribe, 10);
        viewIdIndexMap.put(R.id.rl_subscribe, 11);
        viewIdIndexMap.put(R.id.ll_pro, 12);
        viewIdIndexMap.put(R.id.tv_pro, 13);
    }

    public LayoutWatchVideoOrSubscribeBottomSheetBindingNightImpl(View view) {
        // mapBindings runs as an argument, before the private constructor, because super() needs
        // the views it found.
        this(view, mapBindings(null, view, 14, null, viewIdIndexMap));
    }

    // The layout's views are mapped once and handed to the base binding.
    private LayoutWatchVideoOrSubscribeBottomSheetBindingNightImpl(View view, Object[] bindings) {
        super(null, view,
                (ConstraintLayout) bindings[1], 
                (RelativeLayout) bindings[5], 
                (RelativeLayout) bindings[11]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // The dataBinding tag on the root points back at this binding, so the binding can be
        // recovered from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the same lock that hasPendingBindings() reads it under.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings(), which sets the flag back to zero.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change marks the binding dirty.
        return false;
    }
}
