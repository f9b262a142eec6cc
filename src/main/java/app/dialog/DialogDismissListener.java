package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Click listeners that close a dialog, picked by kind. Kind 5 is the "go to store" dialog's dismiss
 * button.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogDismissListener(int kind, AlertDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
