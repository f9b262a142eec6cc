package snackbar;

import android.view.View;

/** Stands in for the Snackbar's action click listener (merged lambda, kind 0): runs the action, then dismisses the snackbar. */
public final class ActionClickListener implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public ActionClickListener(Snackbar snackbar, int kind, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.snackbar.dismiss();
    }
}
