/*
 * Describes one navigation step from the home screen to the translator screen, carrying an
 * optional text to translate. Navigation reads the destination from getActionId and the arguments
 * from getArguments, while equality and hashing depend only on that text.
 */
package app.fragment.callbacks;

import android.os.Bundle;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionHomeToTranslator implements NavDirections {

    /**
     * May be null. The bundle then holds a null string under the key, and hashCode returns 0.
     */
    public final String quickTranslate;

    public ActionHomeToTranslator(String quickTranslate) {
        this.quickTranslate = quickTranslate;
    }



    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key "quick_translate" must match the argument name the translator destination reads.
        bundle.putString("quick_translate", quickTranslate);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_home_fragment_to_translator_fragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionHomeToTranslator)) {
            return false;
        } else {
            ActionHomeToTranslator action = (ActionHomeToTranslator) other;
            // areEqual treats two null texts as equal, so two actions without text compare equal.
            if (!Intrinsics.areEqual(this.quickTranslate, action.quickTranslate)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        String text = this.quickTranslate;
        return text != null ? text.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "ActionHomeFragmentToTranslatorFragment(quickTranslate=" + this.quickTranslate + ")";
    }
}
