/*
 * Offers two choices in a bottom sheet, continue and subscribe, and passes the choice as a number
 * to videoListener: 1 for continue, 2 for subscribe. onCreateView inflates the binding,
 * onViewCreated tints the background and routes both layouts to onClick, and onClick maps the
 * tapped id to the number. A tap does nothing when videoListener is null, and the sheet does not
 * dismiss itself here.
 */
package app.menu;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.LayoutWatchVideoOrSubscribeBottomSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppHelpers;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.fragment.RealTimeOptionsFragment;

import listener.MenuOptionSelectedListener;

public final class WatchVideoBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public LayoutWatchVideoOrSubscribeBottomSheetBinding binding;
    /**
     * Set from outside after creation; while it is null both choices are ignored.
     */
    public MenuOptionSelectedListener videoListener;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is inflated with the fragment's own getLayoutInflater, not the passed
        // inflater, which is only null-checked.
        LayoutInflater cachedInflater = getLayoutInflater();
        LayoutWatchVideoOrSubscribeBottomSheetBinding sheetBinding = DataBindingUtil.inflate(cachedInflater,
                R.layout.layout_watch_video_or_subscribe_bottom_sheet, null, false);
        Intrinsics.checkNotNullExpressionValue(sheetBinding, "inflate(layoutInflater)");
        this.binding = sheetBinding;
        sheetBinding.setLifecycleOwner(getViewLifecycleOwner());
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Declared after onCreateView but run before it by the lifecycle, so the style is in place
     * before the dialog exists.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.Widget_VoiceTranslator_BottomSheetTransparentBackgroundStyle);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LayoutWatchVideoOrSubscribeBottomSheetBinding sheetBinding = this.binding;
        if (sheetBinding != null) {
            // Background tint comes from the current theme through AppHelpers.
            ColorStateList valueOf = ColorStateList.valueOf(AppHelpers.themeColor(4, requireContext()));
            sheetBinding.backgroundLayout.setBackgroundTintList(valueOf);
            sheetBinding = this.binding;
            if (sheetBinding != null) {
                // Both layouts share onClick, which tells them apart by view id.
                sheetBinding.continueLayout.setOnClickListener(this);
                sheetBinding = this.binding;
                if (sheetBinding != null) {
                    sheetBinding.subscribeLayout.setOnClickListener(this);
                    return;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onClick(View view) {
        // A null view gives a null id, which matches neither layout and returns at the subscribe
        // check.
        Integer clickedId = view != null ? Integer.valueOf(view.getId()) : null;
        LayoutWatchVideoOrSubscribeBottomSheetBinding sheetBinding = this.binding;
        if (sheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int continueId = sheetBinding.continueLayout.getId();
        // Any listener that is set must be a RealTimeOptionsFragment. The final call casts to it,
        // so another MenuOptionSelectedListener would throw ClassCastException.
        MenuOptionSelectedListener listener;
        int option;
        // A tap on subscribeLayout fails this test, passes the next one and sets option 2; a tap
        // on continueLayout takes the else branch with option 1.
        if (clickedId == null || clickedId.intValue() != continueId) {
            sheetBinding = this.binding;
            if (sheetBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int subscribeId = sheetBinding.subscribeLayout.getId();
            if (clickedId == null || clickedId.intValue() != subscribeId) {
                return;
            }
            listener = this.videoListener;
            // A null listener returns before option is set, so the final call is reached only with
            // a listener and an option.
            if (listener == null) {
                return;
            }
            option = 2;
        } else {
            listener = this.videoListener;
            if (listener == null) {
                return;
            }
            option = 1;
        }
        ((RealTimeOptionsFragment) listener).handleOptionSelected(option);
    }
}
