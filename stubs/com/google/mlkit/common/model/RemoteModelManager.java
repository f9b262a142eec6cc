package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stands in for ML Kit's RemoteModelManager over the translation models: English is there from the
 * start, as on a device, and a download adds its model to the set at once.
 */
public class RemoteModelManager {
    private static final RemoteModelManager instance = new RemoteModelManager();

    private final Set<String> downloadedLanguages = new LinkedHashSet<>();

    private RemoteModelManager() {
        downloadedLanguages.add(TranslateLanguage.ENGLISH);
    }

    public static RemoteModelManager getInstance() {
        return instance;
    }

    /** Downloads a model at once, whatever the conditions. */
    public synchronized Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        downloadedLanguages.add(model.getModelName());
        return Tasks.forResult(null);
    }

    /** The downloaded models of the given kind; the stand-in holds translation models only. */
    @SuppressWarnings("unchecked")
    public synchronized <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> modelType) {
        Set<T> models = new LinkedHashSet<>();
        for (String language : downloadedLanguages) {
            models.add((T) new TranslateRemoteModel.Builder(language).build());
        }
        return Tasks.forResult(models);
    }
}
