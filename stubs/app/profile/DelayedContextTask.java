package app.profile;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Stands in for the profile installer's internal runnables, merged into one class with an int
 * selector. Kind 0, the only one made here, writes the app's profile on a background thread.
 */
public final class DelayedContextTask implements Runnable {
    private final Context context;

    public DelayedContextTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
