package app.callables;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.util.concurrent.Callable;

/**
 * Stands in for ML Kit's internal callables, merged into one class with an int selector. Kind 24,
 * the only one made here, downloads the models of the translator given as target under the
 * conditions given as argument, and fails as the download does.
 */
public final class DeferredCall implements Callable<Void> {
    private final Object target;
    private final Object argument;

    public DeferredCall(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Void call() throws Exception {
        Task<Void> download = ((TranslatorImpl) target).downloadModelIfNeeded((DownloadConditions) argument);
        if (!download.isSuccessful()) {
            throw download.getException();
        }
        return download.getResult();
    }
}
