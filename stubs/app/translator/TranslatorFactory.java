package app.translator;

import java.util.HashMap;
import java.util.Map;

import com.google.mlkit.nl.translate.TranslatorOptions;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import app.inject.ValueProvider;
import app.sdk.DirectExecutor;
import app.sdk.GuardFactory;

/**
 * Stands in for ML Kit's internal translator factory component under the name the code uses: the
 * parts that every translator is built from, shared by them all. provider gives the model manager,
 * jniCache the native library of a language pair (one per pair) and executors the executor the
 * translators work on.
 */
public final class TranslatorFactory {
    public final LoggerPair loggers = new LoggerPair();
    public final ModelManager modelManager = new ModelManager();
    public final ValueProvider provider = () -> modelManager;
    public final JniCache jniCache = new JniCache();
    public final ExecutorSource executors = new ExecutorSource();
    public final GuardFactory guardFactory = new GuardFactory();
    public final SyncHelper syncHelper = new SyncHelper();

    public static final class JniCache {
        private final Map<String, TranslateJni> libraries = new HashMap<>();

        public synchronized TranslateJni forOptions(TranslatorOptions options) {
            String pair = options.getSourceLanguage() + ">" + options.getTargetLanguage();
            TranslateJni library = libraries.get(pair);
            if (library == null) {
                library = new TranslateJni();
                libraries.put(pair, library);
            }
            return library;
        }
    }

    /** Every task here is complete from the start, so the translators work on the calling thread. */
    public static final class ExecutorSource {
        public final ValueProvider executorProvider = () -> DirectExecutor.INSTANCE;
    }
}
