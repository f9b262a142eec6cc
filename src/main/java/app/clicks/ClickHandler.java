package app.clicks;

import android.os.Bundle;
import android.view.View;

import com.taldavan.voicetranslator.activity.RealTimeActivity;
import com.taldavan.voicetranslator.fragment.HomeFragment;

import app.menu.LanguageSelectionBottomSheet;
import app.menu.SubscriptionBottomSheet;

/**
 * Click listener; kind selects the screen target is. Kind 3: the real-time screen's language label
 * opens the language sheet for the target language, which answers through onLanguageSelected.
 * Kind 4: the home screen's "Subscribe" snackbar action opens the subscription sheet.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                RealTimeActivity activity = (RealTimeActivity) target;
                LanguageSelectionBottomSheet bottomSheet = new LanguageSelectionBottomSheet();
                bottomSheet.selectionListener = activity;
                Bundle arguments = new Bundle();
                arguments.putString("selected_language", activity.targetLanguage.name);
                arguments.putBoolean("is_input_language", false);
                bottomSheet.setArguments(arguments);
                bottomSheet.show(activity.getSupportFragmentManager(), null);
                return;
            case 4:
                HomeFragment fragment = (HomeFragment) target;
                new SubscriptionBottomSheet().show(fragment.requireActivity().getSupportFragmentManager(), null);
                return;
            default:
                return;
        }
    }
}
