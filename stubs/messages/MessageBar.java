package messages;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Stands in for Material's Snackbar under the shrunk name the code uses: make makes the real one (short), show shows it. */
public final class MessageBar {
    private final Snackbar snackbar;

    private MessageBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static MessageBar make(View view, CharSequence text) {
        return new MessageBar(Snackbar.make(view, text, Snackbar.LENGTH_SHORT));
    }

    public void show() {
        snackbar.show();
    }
}
