package com.google.mlkit.nl.translate.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.inject.ValueProvider;
import app.metrics.EventLogger;
import app.sdk.ResourceGuard;
import app.translator.ModelManager;

/**
 * Stands in for ML Kit's internal translator under the name the code uses. It hands its work on
 * to the public client of its two languages: translate() translates and downloadModelIfNeeded
 * downloads the models. jni holds the native library it pins, logger its event logger, taskQueue
 * the queue its work is scheduled on, and guard the guard that lets go of it on close().
 */
public class TranslatorImpl implements Translator {
    public final AtomicReference<TranslateJni> jni;
    public final EventLogger logger;
    public final TaskQueue taskQueue = new TaskQueue();
    public ResourceGuard guard;

    private final Translator client;

    public TranslatorImpl(TranslatorOptions options, ValueProvider settingsProvider, TranslateJni jni,
            EventLogger logger, Executor executor, ModelManager modelManager) {
        this.jni = new AtomicReference<>(jni);
        this.logger = logger;
        this.client = Translation.getClient(new TranslatorOptions.Builder()
                .setSourceLanguage(options.getSourceLanguage()).setTargetLanguage(options.getTargetLanguage()).build());
    }

    @Override
    public Task<String> translate(String input) {
        return client.translate(input);
    }

    @Override
    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        return client.downloadModelIfNeeded(conditions);
    }

    @Override
    public void close() {
        client.close();
        guard.close();
    }

    /**
     * The queue a translator's work runs on. Every task here is complete from the start, so
     * schedule() runs the work at once, on the calling thread, and gives its result or exception.
     */
    public static final class TaskQueue {
        public <T> Task<T> schedule(Executor executor, Callable<T> work) {
            try {
                return Tasks.forResult(work.call());
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }
}
