package listeners;

import model.LanguageModel;

/** Hears the language picked in the language sheet, and whether the sheet chose the input language. */
public interface LanguageSelectionListener {
    void onLanguageSelected(LanguageModel language, boolean isInputLanguage);
}
