package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class FragmentHomeBindingImpl extends FragmentHomeBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // The size 5 must match the view count passed in the constructor.
        includedLayouts = new IncludedLayouts(5);
        String[] layouts = {"layout_native_ad"};
        int[] indexes = {2};
        int[] layoutIds = {R.layout.layout_native_ad};
        // The three arrays are parallel: entry 0 puts layout_native_ad at slot 2, which the
        // constructor reads as nativeAdInclude.
        includedLayouts.setIncludes(1, layouts, indexes, layoutIds);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.v_divider, 3);
        // Slots 0 and 1 have no id entry here; slot 1 is still kept as adContainer.
        viewsWithIds.put(R.id.rv_menu, 4);
    }

    public long dirtyFlags = -1L;

    public FragmentHomeBindingImpl(View view) {
        this(view, mapBindings(null, view, 5, includedLayouts, viewsWithIds));
    }

    private FragmentHomeBindingImpl(View view, Object[] views) {
        super(null, view, (LayoutNativeAdBinding) views[2],
                (RelativeLayout) views[1],
                (RecyclerView) views[4],
                (View) views[3]);

        // Links the include back to this binding, so its rebind requests are routed through this
        // one.
        if (this.nativeAdInclude != null) setContainedBinding(this.nativeAdInclude);

        ((ConstraintLayout) views[0]).setTag(null);
        this.adContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The include must be non-null by now: invalidateAll dereferences it without a check.
        invalidateAll();
    }

    /**
     * Clears the dirty flags and runs the bindings of the included layout.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Flags are cleared under the lock before the include is touched.
        executeBindingsOn(this.nativeAdInclude);
    }

    /**
     * Is a flag set on this binding or on the included one.
     *
     * @return <code>true</code> if either binding has pending changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include is queried outside this lock, so the two bindings' locks are never held
        // together.
        return this.nativeAdInclude.hasPendingBindings();
    }

    /**
     * Marks everything dirty, also in the included layout, and requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        // Invalidating the include too keeps hasPendingBindings true while either binding is
        // dirty.
        this.nativeAdInclude.invalidateAll();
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
     * Sets the lifecycle owner here and on the included layout.
     *
     * @param owner
     *            the lifecycle owner to set
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.nativeAdInclude.setLifecycleOwner(owner);
    }

}
