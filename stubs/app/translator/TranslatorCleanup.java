package app.translator;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

/** Stands in for ML Kit's internal clean-up of a translator: the translator lets go of the native library it holds. */
public final class TranslatorCleanup implements Runnable {
    private final TranslatorImpl translator;

    public TranslatorCleanup(TranslatorImpl translator) {
        this.translator = translator;
    }

    @Override
    public void run() {
        translator.jni.get().holders.decrementAndGet();
    }
}
