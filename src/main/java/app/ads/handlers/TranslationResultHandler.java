/*
 * Kotlin callback that writes a finished translation into the activity's translatedText view and
 * returns Unit.
 */
package app.ads.handlers;

import com.taldavan.voicetranslator.activity.RealTimeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows a real-time translation under the preview. */
public final class TranslationResultHandler implements Function1<Object, Unit> {
    public final RealTimeActivity activity;
    public final int kind;

    public TranslationResultHandler(RealTimeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object translation) {
        // A non-String argument throws ClassCastException here. The view is changed directly, so
        // ActivityTextCallback registers this handler on TaskExecutors.MAIN_THREAD.
        activity.binding.translatedText.setText((String) translation);
        return Unit.INSTANCE;
    }
}
