package app.mainui;

import android.content.DialogInterface;

import checks.Preconditions;

/**
 * Dismisses the clicked dialog, which must be non-null. Every mode value takes the same path.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                Preconditions.requireParameter("dialog", dialogInterface);
                dialogInterface.dismiss();
                break;
            default:
                Preconditions.requireParameter("dialog", dialogInterface);
                dialogInterface.dismiss();
                break;
        }
    }

    public final int mode;

    public DismissDialogClickListener(int i) {
        this.mode = i;
    }
}
