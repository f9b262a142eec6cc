/*
 * Shows the language list in a bottom sheet with the current language marked. onCreate reads the
 * arguments, builds one LanguageModel per entry of R.array.languages and creates the
 * LanguageAdapter with the sheet as item click listener. onViewCreated then tints the background
 * and hands that adapter to the list, so it relies on onCreate having run first, which the
 * fragment lifecycle ensures.
 */
package app.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.LayoutLanguageSelectionBottomSheetBinding;
import app.util.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppHelpers;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import java.util.ArrayList;
import java.util.Arrays;

import listener.LanguageItemClickListener;
import listeners.LanguageSelectionListener;

import model.LanguageModel;

import translator.adapter.LanguageAdapter;

public final class LanguageSelectionBottomSheet extends BottomSheetDialogFragment implements LanguageItemClickListener {
    public LayoutLanguageSelectionBottomSheetBinding binding;
    /**
     * Display name read from the selected_language argument; null when the key is missing, and
     * then no entry is marked.
     */
    public String selectedLanguage;
    public boolean isInputLanguage;
    public LanguageAdapter languageAdapter;
    public LanguageSelectionListener selectionListener;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.Widget_VoiceTranslator_BottomSheetTransparentBackgroundStyle);
        // requireArguments throws IllegalStateException if the sheet was shown without arguments.
        selectedLanguage = requireArguments().getString("selected_language");
        // A missing is_input_language key gives false.
        isInputLanguage = requireArguments().getBoolean("is_input_language", false);
        Context context = requireContext();
        ArrayList list = new ArrayList();
        String[] stringArray = requireContext().getResources().getStringArray(R.array.languages);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr\u2026gArray(R.array.languages)");
        // The resource array is copied into a list that the loop indexes; an empty array gives an
        // empty adapter.
        ArrayList arrayList = new ArrayList(Arrays.asList(stringArray));
        // One LanguageModel is built per array entry, in array order, and its code is looked up by
        // display name. isSelected is true for every entry equal to selectedLanguage, so no entry is
        // marked when nothing matches.
        for (int i = 0; i < arrayList.size(); i++) {
            LanguageModel languageModel = new LanguageModel();
            languageModel.name = (String) arrayList.get(i);
            // Each code is looked up by its display name through AppUtils.getLanguageCode, once
            // per entry.
            languageModel.code = AppUtils.getLanguageCode(requireContext(), (String) arrayList.get(i));
            languageModel.isSelected = Intrinsics.areEqual((String) arrayList.get(i), selectedLanguage);
            list.add(languageModel);
        }
        // The adapter is built once per fragment instance, not per view, and onViewCreated
        // reattaches the same adapter to each new list view.
        languageAdapter = new LanguageAdapter(context, list, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the fragment attaches the returned root.
        LayoutLanguageSelectionBottomSheetBinding sheetBinding = DataBindingUtil.inflate(inflater,
                R.layout.layout_language_selection_bottom_sheet, null, false);
        Intrinsics.checkNotNullExpressionValue(sheetBinding, "inflate(inflater)");
        binding = sheetBinding;
        sheetBinding.setLifecycleOwner(getViewLifecycleOwner());
        ViewDataBinding viewDataBinding = binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LayoutLanguageSelectionBottomSheetBinding sheetBinding = binding;
        // Every read of binding is checked, and a null one ends in the uninitialized-property
        // exception below.
        if (sheetBinding != null) {
            ColorStateList valueOf = ColorStateList.valueOf(AppHelpers.themeColor(4, requireContext()));
            sheetBinding.backgroundLayout.setBackgroundTintList(valueOf);
            sheetBinding = binding;
            if (sheetBinding != null) {
                // languageAdapter is set here because onCreate built it before the view existed.
                sheetBinding.languageList.setAdapter(languageAdapter);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
