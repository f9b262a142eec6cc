package listeners;

/**
 * Hears one translation of TranslationViewModel: it starts (show the progress), its result
 * arrives, it finishes (hide the progress), or it fails.
 */
public interface TranslationListener {
    void onTranslationStarted();

    void onTranslationReceived(String translation);

    void onTranslationFinished();

    void onTranslationError();
}
