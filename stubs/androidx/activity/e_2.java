package androidx.activity;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

/**
 * Stands in for runnables of several libraries that R8 merged into one class with an int selector,
 * under the shrunk name the code uses (and placed in this package). Kind 27, the only one made
 * here, is a translator's clean-up: the translator lets go of the native library it holds.
 */
public final class e_2 implements Runnable {
    private final TranslatorImpl translator;

    public e_2(int kind, TranslatorImpl translator) {
        this.translator = translator;
    }

    @Override
    public void run() {
        translator.z.get().b.decrementAndGet();
    }
}
