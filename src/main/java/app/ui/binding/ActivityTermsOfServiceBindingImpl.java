/*
 * Concrete terms-of-service binding that maps three views by id, passes only the toolbar to the
 * base, tags the root with itself and keeps one dirty flag. invalidateAll() sets the flag and
 * executeBindings() clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class ActivityTermsOfServiceBindingImpl extends ActivityTermsOfServiceBinding {
    /**
     * Id-to-slot table for mapBindings. The header and description text views sit at slots 2 and
     * 3, after the toolbar at 1.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * Holds -1 until the constructor's invalidateAll() sets it to 1. After that,
     * hasPendingBindings() returns true until executeBindings() runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap.put(R.id.mtb_app_bar, 1);
        viewIdIndexMap.put(R.id.tv_header, 2);
        viewIdIndexMap.put(R.id.tv_description, 3);
    }

    public ActivityTermsOfServiceBindingImpl(View view) {
        this(view, mapBindings(null, view, 4, null, viewIdIndexMap));
    }

    // The layout's views are mapped once and handed to the base binding.
    private ActivityTermsOfServiceBindingImpl(View view, Object[] bindings) {
        super(null, view,
                (MaterialToolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets the data binding library
        // find this binding from that view later.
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
