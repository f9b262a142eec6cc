/*
 * A click listener that dismisses the dialog it is attached to.
 */
package app.mainui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Every mode value takes the same path: a null check on the dialog, then dismiss, with the
        // clicked button index ignored.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                break;
        }
    }

    public final int mode;

    public DismissDialogClickListener(int mode) {
        this.mode = mode;
    }
}
