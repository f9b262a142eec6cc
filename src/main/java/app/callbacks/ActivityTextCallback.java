package app.callbacks;

import android.view.View;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.taldavan.voicetranslator.activity.RealTimeActivity;

import app.ads.handlers.LanguageLoadCallback;
import app.ads.handlers.TaskListener;
import app.ads.handlers.TranslationResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The language model for the real-time screen is downloaded: hides the notice, translates the text
 * read so far and reloads the models on the device, so the next frames translate at once.
 */
public final class ActivityTextCallback implements Function1<Object, Unit> {
    public final RealTimeActivity activity;
    public final int kind;
    public final StringBuilder text;

    public ActivityTextCallback(RealTimeActivity activity, int kind, StringBuilder text) {
        this.activity = activity;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Unit invoke(Object result) {
        activity.binding.downloadModelLayout.setVisibility(View.GONE);
        if (activity.translator != null) {
            activity.translator.translate(text.toString())
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TaskListener(4, new TranslationResultHandler(activity, 0)));
        }
        RemoteModelManager.getInstance().getDownloadedModels(TranslateRemoteModel.class)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TaskListener(3, new LanguageLoadCallback(activity, 2)));
        return Unit.INSTANCE;
    }
}
