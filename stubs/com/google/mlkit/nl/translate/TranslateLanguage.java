package com.google.mlkit.nl.translate;

import java.util.Arrays;
import java.util.List;

/** Stands in for ML Kit's TranslateLanguage: the codes of the languages its models translate. */
public final class TranslateLanguage {
    public static final String ENGLISH = "en";

    private static final List<String> ALL_LANGUAGES = Arrays.asList(
            "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et",
            "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja",
            "ka", "kn", "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru",
            "sk", "sl", "sq", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh");

    private TranslateLanguage() {
    }

    /** The code of a BCP-47 tag's language (e.g. "fr-FR" gives "fr"), or null if none translates it. */
    public static String fromLanguageTag(String languageTag) {
        String language = languageTag.split("-")[0];
        return ALL_LANGUAGES.contains(language) ? language : null;
    }
}
