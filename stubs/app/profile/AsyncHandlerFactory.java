package app.profile;

import android.os.Handler;
import android.os.Looper;

/** Stands in for the profile installer's internal handler helper under the name the code uses: an asynchronous handler on a looper. */
public final class AsyncHandlerFactory {
    private AsyncHandlerFactory() {
    }

    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
