/*
 * Binds the main layout. mapBindings fills a 7-slot array, and the constructor casts five of the
 * slots into ActivityMainBinding, links the header include and calls invalidateAll(). This
 * binding's dirtyFlags and the header binding are reset, executed and checked together, so
 * hasPendingBindings() is true while either one is dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Marks index 2 as filled by the header include, so views[2] is cast to LayoutHeaderBinding.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Holds ids for slots 3 to 6. Slot 0 is the coordinator root, slot 1 the app bar that holds
     * the include, and slot 2 the header binding.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    public ActivityMainBindingImpl(View root) {
        // Views are mapped once and handed on to the constructor below.
        this(root, mapBindings(null, root, 7, includedLayouts, viewIds));
    }

    private ActivityMainBindingImpl(View root, Object[] views) {
        // Slot 3 (nsv_main) and slot 6 (ad_load_progress_bar) are mapped but stored in no field.
        super(null, root,
                (AppBarLayout) views[1],
                (CoordinatorLayout) views[0],
                (LayoutHeaderBinding) views[2],
                (FragmentContainerView) views[4],
                (RelativeLayout) views[5]);

        // Slots 1 and 0 have no id entry, and their tags are cleared once mapping is done.
        this.appBarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);

        // Link the included header's binding back to this one.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }

        root.setTag(R.id.dataBinding, this);

        // Runs after super() has set headerBinding, which invalidateAll() dereferences. dirtyFlags
        // goes from -1 to 2.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        // Reached only when this binding's flags are 0, so the header decides the answer.
        if (this.headerBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        this.headerBinding.invalidateAll();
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

    static {
        includedLayouts = new IncludedLayouts(7);
        String[] s = new String[1];
        s[0] = "layout_header";
        // The app bar at slot 1 holds the layout_header include, which is placed at slot 2.
        includedLayouts.setIncludes(1, s, new int[]{2}, new int[]{R.layout.layout_header});

        viewIds = new SparseIntArray();
        viewIds.put(R.id.nsv_main, 3);
        viewIds.put(R.id.fcv_nav_host, 4);
        viewIds.put(R.id.rl_ad_loading, 5);
        viewIds.put(R.id.ad_load_progress_bar, 6);
    }
}
