/*
 * Concrete privacy-policy binding that finds the layout's three views by id, passes them to the
 * base constructor, stores itself on the root and keeps a single dirty flag. The layout binds no
 * expressions, so a rebind only clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * the ids are numbered from 1.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * Starts at -1, with all bits set. The constructor's invalidateAll() replaces it with 1, and
     * executeBindings() brings it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap.put(R.id.mtb_toolbar, 1);
        viewIdIndexMap.put(R.id.wv_privacy_policy, 2);
        viewIdIndexMap.put(R.id.pb_loading, 3);
    }

    public ActivityPrivacyPolicyBindingImpl(View view) {
        // Four slots: the root at 0 and the three mapped views at 1 to 3.
        this(view, mapBindings(null, view, 4, null, viewIdIndexMap));
    }

    // The layout's views are mapped once and handed to the base binding.
    private ActivityPrivacyPolicyBindingImpl(View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the progress bar from
        // slot 3 comes before the web view from slot 2.
        super(null, view,
                (MaterialToolbar) bindings[1], 
                (ProgressBar) bindings[3], 
                (WebView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
