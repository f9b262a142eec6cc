package snackbar;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for Material's Snackbar under its shrunk name: make builds the real one (long), view
 * is its layout, hasAction its action flag, and show hands on.
 */
public final class Snackbar {
    public final com.google.android.material.snackbar.Snackbar snackbar;
    public final ViewGroup view;
    public boolean hasAction;

    private Snackbar(com.google.android.material.snackbar.Snackbar snackbar) {
        this.snackbar = snackbar;
        this.view = (ViewGroup) snackbar.getView();
    }

    public static Snackbar make(View view, CharSequence text) {
        return new Snackbar(com.google.android.material.snackbar.Snackbar.make(view, text, com.google.android.material.snackbar.Snackbar.LENGTH_LONG));
    }

    public void show() {
        snackbar.show();
    }
}
