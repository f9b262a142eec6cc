package com.google.mlkit.nl.translate;

import com.google.mlkit.common.model.RemoteModel;

/** Stands in for ML Kit's TranslateRemoteModel: the translation model of one language. */
public class TranslateRemoteModel extends RemoteModel {
    private final String language;

    TranslateRemoteModel(String language) {
        super(language);
        this.language = language;
    }

    /** The model's language, an ML Kit translation code such as "fr". */
    public String getLanguage() {
        return language;
    }

    public static class Builder {
        private final String language;

        public Builder(String language) {
            this.language = language;
        }

        public TranslateRemoteModel build() {
            return new TranslateRemoteModel(language);
        }
    }
}
