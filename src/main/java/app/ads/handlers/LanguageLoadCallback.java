/*
 * A Kotlin Function1 whose invoke stores the received set in the activity's downloadedModels
 * field, replacing any earlier set. Kind is stored but does not affect invoke, which always
 * returns Unit.
 */
package app.ads.handlers;

import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.taldavan.voicetranslator.activity.RealTimeActivity;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Keeps the translation models on the device as the real-time screen's supported languages. */
public final class LanguageLoadCallback implements Function1<Object, Unit> {
    public final RealTimeActivity activity;
    public final int kind;

    public LanguageLoadCallback(RealTimeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Unit invoke(Object models) {
        // The cast is unchecked. A non-Set argument throws ClassCastException here, while wrong
        // element types fail only when the set is read.
        activity.downloadedModels = (Set<TranslateRemoteModel>) models;
        return Unit.INSTANCE;
    }
}
