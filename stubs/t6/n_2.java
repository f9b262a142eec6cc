package t6;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Stands in for Material's Snackbar under the shrunk name the code uses: f makes the real one (short), g shows it. */
public final class n_2 {
    private final Snackbar snackbar;

    private n_2(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static n_2 f(View view, CharSequence text) {
        return new n_2(Snackbar.make(view, text, Snackbar.LENGTH_SHORT));
    }

    public void g() {
        snackbar.show();
    }
}
