/*
 * A dialog click listener that runs a grant callback and then dismisses the dialog.
 */
package app.mainui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class GrantPermissionClickListener implements DialogInterface.OnClickListener {
    public final Function0 grantCallback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int currentMode = this.mode;
        Function0 callback = this.grantCallback;
        // Both mode branches behave the same way: check that the callback is non-null, invoke it,
        // then dismiss the dialog if one was passed.
        switch (currentMode) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$grantCallback");
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                callback.invoke();
                // A null dialog is tolerated here, unlike the callback, which must be present.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(callback, "$grantCallback");
                callback.invoke();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                break;
        }
    }

    public final int mode;

    public GrantPermissionClickListener(Function0 grantCallback, int mode) {
        this.mode = mode;
        this.grantCallback = grantCallback;
    }
}
