package com.google.mlkit.nl.translate.internal;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for ML Kit's internal native translation library of one language pair, under the name
 * the code uses: holders counts the translators that hold it.
 */
public final class TranslateJni {
    public final AtomicInteger holders = new AtomicInteger();
}
