/*
 * Builds the language selection sheet binding from an inflated view, mapping four ids into a
 * five-slot array whose slot 0 is the RelativeLayout root. Only the background ConstraintLayout in
 * slot 1 and the languages RecyclerView in slot 4 go to the base class; the handle image and label
 * text are mapped but dropped. After the root is tagged with this binding, invalidateAll marks it
 * dirty and requests a rebind, and executeBindings answers by zeroing the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class LayoutLanguageSelectionBottomSheetBindingImpl extends LayoutLanguageSelectionBottomSheetBinding {
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap.put(R.id.cl_background, 1);
        viewIdIndexMap.put(R.id.iv_handle, 2);
        viewIdIndexMap.put(R.id.tv_language_label, 3);
        viewIdIndexMap.put(R.id.rv_languages, 4);
    }

    public LayoutLanguageSelectionBottomSheetBindingImpl(View view) {
        this(view, mapBindings(null, view, 5, null, viewIdIndexMap));
    }

    // The layout's views are mapped once and handed to the base binding.
    private LayoutLanguageSelectionBottomSheetBindingImpl(View view, Object[] bindings) {
        // Slots 1 and 4 are passed in the base constructor's order. A layout change that alters
        // either view's type fails here with ClassCastException.
        super(null, view,
                (ConstraintLayout) bindings[1], 
                (RecyclerView) bindings[4]);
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
