package appupdate;

import android.content.Context;

/** Stands in for Play in-app update's internal context module: holds the application context. */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
