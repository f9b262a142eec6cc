/*
 * Turns an inflated language row into a binding. Four ids map to slots 1 to 4, slot 0 is the outer
 * ConstraintLayout, and mapBindings fills the five-slot array in one pass over the view tree.
 * After the base fields are set, the root is tagged with this binding so later lookups on the same
 * view return it. The layout has no expressions, so executeBindings only resets the dirty word.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class LayoutLanguageItemBindingImpl extends LayoutLanguageItemBinding {
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot numbers here must match the indexes read in the private constructor. For example,
        // tv_language goes to slot 2, which is cast to the label.
        viewIdIndexMap.put(R.id.rl_language, 1);
        viewIdIndexMap.put(R.id.tv_language, 2);
        viewIdIndexMap.put(R.id.iv_selected, 3);
        viewIdIndexMap.put(R.id.v_divider, 4);
    }

    public LayoutLanguageItemBindingImpl(View view) {
        this(view, mapBindings(null, view, 5, null, viewIdIndexMap));
    }

    // The layout's views are mapped once and handed to the base binding.
    private LayoutLanguageItemBindingImpl(View view, Object[] bindings) {
        super(null, view,
                (ImageView) bindings[3], 
                (RelativeLayout) bindings[1], 
                (MaterialTextView) bindings[2], 
                (View) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Called after the tag is stored. It sets dirtyFlags to 1, then calls requestRebind() outside the
        // lock.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This write uses the same lock as invalidateAll. An invalidate that lands after this
            // write leaves the flag at 1, so it stays pending.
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
