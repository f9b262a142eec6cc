package viewmodel

import androidx.lifecycle.ViewModel
import app.history.HistoryRepository
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import listeners.TranslationListener

/**
 * Translates for the screens that share it (translator, conversation, image, daily word) with the
 * on-device models. It keeps the history repository that the translator and conversation screens
 * create on their first save and write each translation through.
 */
class TranslationViewModel : ViewModel() {
    var historyRepository: HistoryRepository? = null

    /**
     * Translates [text] from the language of the tag [from] into that of [to] (e.g. "en-US" into
     * "fr-FR"), downloading the two models first if needed. The [listener] hears the start, then the
     * result or the failure, then the finish, on the main thread; a language that no model translates
     * fails. [interstitialRequested] is set when the same tap on the translator screen asked for an
     * interstitial: its load is answered on the main thread before this result, so the result step
     * finds the ad ready.
     */
    fun translate(text: String, from: String, to: String, interstitialRequested: Boolean, listener: TranslationListener) {
        listener.onTranslationStarted()
        val sourceLanguage = TranslateLanguage.fromLanguageTag(from)
        val targetLanguage = TranslateLanguage.fromLanguageTag(to)
        if (sourceLanguage == null || targetLanguage == null) {
            listener.onTranslationError()
            listener.onTranslationFinished()
            return
        }
        val translator = Translation.getClient(
            TranslatorOptions.Builder().setSourceLanguage(sourceLanguage).setTargetLanguage(targetLanguage).build()
        )
        translator.downloadModelIfNeeded(DownloadConditions.Builder().build())
            .addOnSuccessListener {
                translator.translate(text)
                    .addOnSuccessListener { listener.onTranslationReceived(it) }
                    .addOnFailureListener { listener.onTranslationError() }
                    .addOnCompleteListener {
                        listener.onTranslationFinished()
                        translator.close()
                    }
            }
            .addOnFailureListener {
                listener.onTranslationError()
                listener.onTranslationFinished()
                translator.close()
            }
    }
}
