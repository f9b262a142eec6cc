package app.translation;

import java.util.concurrent.Executor;

/**
 * Stands in for ML Kit's TranslatorOptions under the name the code uses: a translator's source and
 * target language codes and its executor (null for the library's own).
 */
public final class TranslationOptions {
    public final String source;
    public final String target;
    public final Executor executor;

    public TranslationOptions(String source, String target, Executor executor) {
        this.source = source;
        this.target = target;
        this.executor = executor;
    }
}
