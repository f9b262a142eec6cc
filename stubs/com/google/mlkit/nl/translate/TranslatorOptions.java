package com.google.mlkit.nl.translate;

import java.util.concurrent.Executor;

/**
 * Stands in for ML Kit's TranslatorOptions: the source and target language of a translator. The
 * translator internals make one directly, with the executor (null for the library's own), which
 * the stand-in translators do not use.
 */
public class TranslatorOptions {
    private final String sourceLanguage;
    private final String targetLanguage;

    public TranslatorOptions(String sourceLanguage, String targetLanguage, Executor executor) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public static class Builder {
        String sourceLanguage;
        String targetLanguage;

        public Builder setSourceLanguage(String sourceLanguage) {
            this.sourceLanguage = sourceLanguage;
            return this;
        }

        public Builder setTargetLanguage(String targetLanguage) {
            this.targetLanguage = targetLanguage;
            return this;
        }

        public TranslatorOptions build() {
            return new TranslatorOptions(sourceLanguage, targetLanguage, null);
        }
    }
}
