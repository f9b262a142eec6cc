package app.clicks;

import android.view.View;

import com.taldavan.voicetranslator.fragment.HomeFragment;

import app.menu.SubscriptionBottomSheet;

/**
 * Merged click listeners. Kind 4 is the home screen's "Subscribe" snackbar action: it opens the
 * subscription sheet.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                HomeFragment fragment = (HomeFragment) owner;
                new SubscriptionBottomSheet().show(fragment.requireActivity().getSupportFragmentManager(), null);
                break;
            }
        }
    }
}
