package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.taldavan.voicetranslator.fragment.HomeFragment;

import kotlin.jvm.internal.Ref;

/**
 * Click listeners of the menu sheet, picked by kind. Kind 2 counts the taps on the version text
 * (owner is the tap count). Kind 3 is the "go to store" dialog's continue button (owner is the
 * home fragment, data the dialog): it opens the app's store page and closes the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object data;

    public DialogClickListener(Object owner, int kind, Object data) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                ((Ref.IntRef) owner).element++;
                break;
            case 3: {
                HomeFragment fragment = (HomeFragment) owner;
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.requireContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // No store app: nothing opens.
                }
                ((AlertDialog) data).dismiss();
                break;
            }
        }
    }
}
