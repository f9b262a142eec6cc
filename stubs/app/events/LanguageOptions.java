package app.events;

import app.builders.LanguagePair;

/**
 * Stands in for ML Kit's internal translator log options under the name the code uses: the source
 * and target language that a translator's events are tagged with.
 */
public final class LanguageOptions {
    public final String source;
    public final String target;

    public LanguageOptions(LanguagePair pair) {
        this.source = pair.source;
        this.target = pair.target;
    }
}
