package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public final class FragmentConversationBindingImpl extends FragmentConversationBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdIndexMap;

    public long dirtyFlags = -1L;

    static {
        // 18 slots, the same count passed at construction. Indices 0, 1 and 2 are not in
        // viewIdIndexMap.
        includedLayouts = new IncludedLayouts(18);
        // Index 2 holds the included native ad banner layout.
        includedLayouts.setIncludes(
                1,
                new String[] {"layout_native_ad_banner"},
                new int[] {2},
                new int[] {R.layout.layout_native_ad_banner});
        viewIdIndexMap = new SparseIntArray();
        // The map starts at 3 because 0 and 1 are cast directly and have their tags cleared below,
        // and 2 is the include.
        viewIdIndexMap.put(R.id.ll_translation_progress, 3);
        viewIdIndexMap.put(R.id.v_divider, 4);
        viewIdIndexMap.put(R.id.empty_list_layout, 5);
        viewIdIndexMap.put(R.id.rv_conversations, 6);
        viewIdIndexMap.put(R.id.ll_bottom_bar, 7);
        viewIdIndexMap.put(R.id.ll_primary, 8);
        viewIdIndexMap.put(R.id.rl_primary_language, 9);
        viewIdIndexMap.put(R.id.iv_primary_language_country, 10);
        viewIdIndexMap.put(R.id.tv_primary_language, 11);
        viewIdIndexMap.put(R.id.mb_primary_mic, 12);
        viewIdIndexMap.put(R.id.ll_secondary, 13);
        viewIdIndexMap.put(R.id.rl_secondary_language, 14);
        viewIdIndexMap.put(R.id.tv_secondary_language, 15);
        viewIdIndexMap.put(R.id.iv_secondary_language_country, 16);
        viewIdIndexMap.put(R.id.mb_secondary_mic, 17);
    }

    public FragmentConversationBindingImpl(View view) {
        this(view, mapBindings(null, view, 18, includedLayouts, viewIdIndexMap));
    }

    // The layout's views are mapped once and handed to the base binding.
    private FragmentConversationBindingImpl(View view, Object[] bindings) {
        super(null, view,
                (LinearLayout) bindings[5], 
                (ImageView) bindings[10], 
                (ImageView) bindings[16], 
                (LayoutNativeAdBannerBinding) bindings[2], 
                (LinearLayout) bindings[7], 
                (LinearLayout) bindings[3], 
                (MaterialButton) bindings[12], 
                (MaterialButton) bindings[17], 
                (RelativeLayout) bindings[1], 
                (RelativeLayout) bindings[9], 
                (RelativeLayout) bindings[14], 
                (RecyclerView) bindings[6], 
                (MaterialTextView) bindings[11], 
                (MaterialTextView) bindings[15], 
                (View) bindings[4]);
        // Assigned only when the include was found at index 2.
        if (nativeAdBanner != null) {
            setContainedBinding(nativeAdBanner);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Index 1 is also passed to the base as adContainer. Its tag is cleared the same way
        // as the root's.
        ((RelativeLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Clears this binding's flags first, then calls executeBindingsOn() on the banner outside the lock.
        executeBindingsOn(nativeAdBanner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flags are non-zero or the banner's hasPendingBindings() returns true.
        if (nativeAdBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 where the single-layout bindings use 1. Either value makes hasPendingBindings() return true.
            dirtyFlags = 2;
        }
        // The banner's invalidateAll() is called before this binding's requestRebind().
        nativeAdBanner.invalidateAll();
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

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the same lifecycle owner to the included banner after the superclass call.
        super.setLifecycleOwner(lifecycleOwner);
        nativeAdBanner.setLifecycleOwner(lifecycleOwner);
    }
}
