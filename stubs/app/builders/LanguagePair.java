package app.builders;

/**
 * Stands in for ML Kit's internal log builders, merged into one class with an int selector. Kind 0,
 * the only one made here, is the language pair of a translator: its source and target language
 * codes.
 */
public final class LanguagePair {
    public String source;
    public String target;

    public LanguagePair(int kind) {
    }
}
