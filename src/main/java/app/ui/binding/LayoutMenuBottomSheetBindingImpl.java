/*
 * Fills a thirty-slot array from the menu sheet's view tree: slot 0 is the RelativeLayout root and
 * slots 1 to 29 come from the id map. Nine of those slots then go to the base fields. Each menu
 * option takes four consecutive slots (card, row layout, icon, text) starting at slot 6, so the
 * cards sit at 6, 10, 14, 18, 22 and 26. Flag handling matches the other bindings: 1 while dirty,
 * 0 after executeBindings, and no field listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class LayoutMenuBottomSheetBindingImpl extends LayoutMenuBottomSheetBinding {
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot numbers are the contract with the constructor below. Inserting an id in the middle
        // shifts every later slot, so the array size of 30 and each bindings index must change
        // with it.
        viewIdIndexMap.put(R.id.cl_background, 1);
        viewIdIndexMap.put(R.id.iv_handle, 2);
        viewIdIndexMap.put(R.id.tv_title, 3);
        viewIdIndexMap.put(R.id.tv_subtitle_title, 4);
        viewIdIndexMap.put(R.id.v_divider, 5);
        viewIdIndexMap.put(R.id.mcv_go_to_store, 6);
        viewIdIndexMap.put(R.id.rl_go_to_store, 7);
        viewIdIndexMap.put(R.id.iv_go_to_store, 8);
        viewIdIndexMap.put(R.id.tv_go_to_store, 9);
        viewIdIndexMap.put(R.id.mcv_rate_us, 10);
        viewIdIndexMap.put(R.id.rl_rate_us, 11);
        viewIdIndexMap.put(R.id.iv_rate_us, 12);
        viewIdIndexMap.put(R.id.tv_rate_us, 13);
        viewIdIndexMap.put(R.id.mcv_share, 14);
        viewIdIndexMap.put(R.id.rl_share, 15);
        viewIdIndexMap.put(R.id.iv_share, 16);
        viewIdIndexMap.put(R.id.tv_share, 17);
        viewIdIndexMap.put(R.id.mcv_manage_subscription, 18);
        viewIdIndexMap.put(R.id.rl_manage_subscription, 19);
        viewIdIndexMap.put(R.id.iv_manage_subscription, 20);
        viewIdIndexMap.put(R.id.tv_manage_subscription, 21);
        viewIdIndexMap.put(R.id.mcv_privacy_policy, 22);
        viewIdIndexMap.put(R.id.rl_privacy_policy, 23);
        viewIdIndexMap.put(R.id.iv_privacy_policy, 24);
        viewIdIndexMap.put(R.id.tv_privacy_policy, 25);
        viewIdIndexMap.put(R.id.mcv_theme, 26);
        viewIdIndexMap.put(R.id.rl_theme, 27);
        viewIdIndexMap.put(R.id.iv_theme, 28);
        viewIdIndexMap.put(R.id.tv_theme, 29);
    }

    public LayoutMenuBottomSheetBindingImpl(View view) {
        // 30 is one more than the highest slot, which is 29 for tv_theme, leaving room for slot 0.
        this(view, mapBindings(null, view, 30, null, viewIdIndexMap));
    }

    // The layout's views are mapped once and handed to the base binding.
    private LayoutMenuBottomSheetBindingImpl(View view, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: 6 store, 18 subscription, 22
        // privacy policy, 10 rate us, 14 share, 26 theme, then slot 4 subtitle and slot 5 divider.
        // Swapping two card indexes still compiles but binds the wrong card.
        super(null, view,
                (ConstraintLayout) bindings[1], 
                (MaterialCardView) bindings[6], 
                (MaterialCardView) bindings[18], 
                (MaterialCardView) bindings[22], 
                (MaterialCardView) bindings[10], 
                (MaterialCardView) bindings[14], 
                (MaterialCardView) bindings[26], 
                (MaterialTextView) bindings[4], 
                (View) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
