package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;

import java.io.Closeable;

/** Stands in for ML Kit's Translator: translates from its source language into its target. */
public interface Translator extends Closeable {
    Task<Void> downloadModelIfNeeded(DownloadConditions conditions);

    Task<String> translate(String input);

    @Override
    void close();
}
