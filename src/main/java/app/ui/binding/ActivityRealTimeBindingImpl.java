/*
 * Concrete binding for the real-time camera translation screen that maps ten views by id into
 * slots 1 to 10 and passes eight of them to the base constructor. It keeps one dirty flag:
 * invalidateAll() sets it and executeBindings() clears it. With no bound expressions, clearing the
 * flag is all a rebind does.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.utils.CameraSourcePreview;

public final class ActivityRealTimeBindingImpl extends ActivityRealTimeBinding {
    /**
     * Id-to-slot table used by mapBindings. Slot 0 is kept for the root, so the ids run from 1 to
     * 10.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap.put(R.id.mtb_app_bar, 1);
        viewIdIndexMap.put(R.id.rl_camera, 2);
        viewIdIndexMap.put(R.id.csp_real_time_camera, 3);
        viewIdIndexMap.put(R.id.ll_download_model, 4);
        viewIdIndexMap.put(R.id.mcv_real_time_input, 5);
        viewIdIndexMap.put(R.id.tv_real_time, 6);
        viewIdIndexMap.put(R.id.mcv_real_time_output, 7);
        viewIdIndexMap.put(R.id.iv_translation_language_country, 8);
        viewIdIndexMap.put(R.id.tv_translation_language, 9);
        viewIdIndexMap.put(R.id.tv_translated, 10);
    }

    public ActivityRealTimeBindingImpl(View view) {
        // Eleven slots: the root at 0 plus ten mapped views. The count must be greater than the
        // largest index in viewIdIndexMap.
        this(view, mapBindings(null, view, 11, null, viewIdIndexMap));
    }

    // The layout's views are mapped once and handed to the base binding.
    private ActivityRealTimeBindingImpl(View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, the camera
        // preview from slot 3 goes first and the toolbar from slot 1 goes fourth.
        super(null, view,
                (CameraSourcePreview) bindings[3], 
                (ImageView) bindings[8], 
                (LinearLayout) bindings[4], 
                (MaterialToolbar) bindings[1], 
                (RelativeLayout) bindings[2], 
                (MaterialTextView) bindings[6], 
                (MaterialTextView) bindings[10], 
                (MaterialTextView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and schedules a rebind once construction is done. That rebind's
        // executeBindings() only resets dirtyFlags to 0.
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
            // Non-zero means pending for hasPendingBindings(). executeBindings() is the only place that
            // clears it to 0.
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
