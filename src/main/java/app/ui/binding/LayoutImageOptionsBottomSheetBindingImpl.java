/*
 * Maps the image options sheet's views into a five-slot array and hands slots 0, 3, 4 and 2 to the
 * base as root layout, camera row, gallery row and divider. The header text in slot 1 is mapped
 * but not stored. The flags use a single bit: 1 after construction or invalidateAll, and 0 after
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class LayoutImageOptionsBottomSheetBindingImpl extends LayoutImageOptionsBottomSheetBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tv_header, 1);
        viewIds.put(R.id.v_divider, 2);
        viewIds.put(R.id.ll_camera, 3);
        viewIds.put(R.id.ll_gallery, 4);
    }

    public long dirtyFlags = -1L;

    public LayoutImageOptionsBottomSheetBindingImpl(View root) {
        // Views are mapped once and handed on to the constructor below.
        this(root, mapBindings(null, root, 5, null, viewIds));
    }

    private LayoutImageOptionsBottomSheetBindingImpl(View root, Object[] views) {
        // The casts follow parameter order, not slot order. Swapping the two LinearLayout casts
        // here would still compile, yet bind camera and gallery the wrong way round.
        super(null, root,
                (ConstraintLayout) views[0],
                (LinearLayout) views[3],
                (LinearLayout) views[4],
                (View) views[2]);

        this.rootLayout.setTag(null);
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
        // The request is made after the lock is released, so the flag write is the only work done
        // under the monitor.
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
