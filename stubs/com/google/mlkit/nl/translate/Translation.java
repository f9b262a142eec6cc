package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;

/**
 * Stands in for ML Kit's Translation: its translators download their two models at once, and a
 * translation is the input marked with the target language's code, e.g. "[fr] good morning", so a
 * result is always computed from its input and language pair.
 */
public final class Translation {
    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new Translator() {
            @Override
            public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
                RemoteModelManager manager = RemoteModelManager.getInstance();
                manager.download(new TranslateRemoteModel.Builder(options.getSourceLanguage()).build(), conditions);
                return manager.download(new TranslateRemoteModel.Builder(options.getTargetLanguage()).build(), conditions);
            }

            @Override
            public Task<String> translate(String input) {
                return Tasks.forResult("[" + options.getTargetLanguage() + "] " + input);
            }

            @Override
            public void close() {
            }
        };
    }
}
