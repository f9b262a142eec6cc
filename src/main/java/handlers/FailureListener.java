package handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure handlers of the app, merged into one class and picked by kind. Kind 16 (the image
 * translator's): text recognition failed; it is logged and the screen is left with no detected
 * text.
 */
public final class FailureListener implements OnFailureListener {
    public final int kind;
    public final Object target;

    public FailureListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e(target.getClass().getSimpleName(), "Text recognition failed", e);
    }
}
