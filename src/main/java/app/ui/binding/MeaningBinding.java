package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import app.concurrent.IncludedLayouts;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

/**
 * Binding for the meaning layout, with the native ad layout included in slot 2. Calls to g, j and
 * l are passed on to that include.
 */
public final class MeaningBinding extends MeaningLayoutBase {


    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // 14 matches the slot count passed to e_2.n in the constructor below.
        includedLayouts = new IncludedLayouts(14);
        String[] includedTags = new String[]{"layout_native_ad"};
        // Slot, layout resource and tag are parallel arrays and must keep the same length and
        // order.
        includedLayouts.setIncludes(new int[]{2},
                new int[]{R.layout.layout_native_ad},
                includedTags);

        viewIdMap = new SparseIntArray();
        // Starts at 3: slot 0 is the root, slot 1 the notification RelativeLayout and slot 2 the
        // include.
        viewIdMap.put(R.id.mtb_toolbar, 3);
        viewIdMap.put(R.id.mcv_notification, 4);
        viewIdMap.put(R.id.rl_notification, 5);
        viewIdMap.put(R.id.tv_notification, 6);
        viewIdMap.put(R.id.tv_meaning, 7);
        viewIdMap.put(R.id.ll_action_buttons, 8);
        viewIdMap.put(R.id.ib_copy, 9);
        viewIdMap.put(R.id.ib_share, 10);
        viewIdMap.put(R.id.ib_speak, 11);
        viewIdMap.put(R.id.rl_ad_loading, 12);
        viewIdMap.put(R.id.ad_load_progress_bar, 13);
    }

    public MeaningBinding(View root) {
        // 14 is one more than the highest slot, 13.
        this(root, e_2.n(root, 14, MeaningBinding.includedLayouts, viewIdMap));
    }

    // The layout's views are mapped once and handed to the base constructor.
    private MeaningBinding(View root, Object[] bindings) {
        super(null, root,
                (ImageButton) bindings[9],
                (ImageButton) bindings[10],
                (ImageButton) bindings[11],
                (NativeAdBinding3) bindings[2],
                (MaterialCardView) bindings[4],
                (MaterialToolbar) bindings[3],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[12],
                (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[6]);
        // Only an include that is present gets its i field pointed back at this binding.
        e_2 adBinding = this.adIncludeBinding;
        if (adBinding != null) {
            adBinding.i = this;
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.notificationContainer.setTag(null);
        // Tags are cleared first; the root then stores this binding under the R.id.dataBinding
        // key.
        root.setTag(R.id.dataBinding, this);
        // Runs last, since l() dereferences adIncludeBinding, which the base constructor sets.
        // dirtyFlags goes from -1 to 2.
        this.l();
    }


    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        this.adIncludeBinding.h();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            // The lock is dropped before asking the include, so this monitor is never held during
            // the include's j().
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.adIncludeBinding.j()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.adIncludeBinding.l();
        this.o();
    }



    /**
     * Stays at -1 until the constructor calls l().
     */
    public long dirtyFlags = -1L;
}
