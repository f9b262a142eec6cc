package app.mainui;

import android.content.DialogInterface;

import checks.Preconditions;
import functions.Action;

/**
 * Runs the grant callback, then dismisses the dialog if one was passed. Both mode branches do the
 * same.
 */
public final class GrantPermissionClickListener implements DialogInterface.OnClickListener {
    public final Action grantCallback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int currentMode = this.mode;
        Action callback = this.grantCallback;
        switch (currentMode) {
            case 0:
                // The callback must be non-null, and it runs before the dialog is dismissed.
                Preconditions.requireParameter("$grantCallback", callback);
                callback.invoke();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                break;
            default:
                Preconditions.requireParameter("$grantCallback", callback);
                callback.invoke();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                break;
        }
    }

    public final int mode;

    public GrantPermissionClickListener(Action grantCallback, int mode) {
        this.mode = mode;
        this.grantCallback = grantCallback;
    }
}
