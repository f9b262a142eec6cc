/*
 * Tests for the main screen's back handling, exit dialog and title. @Before builds a fresh
 * MainActivity for each test and idles one second. back() presses back through the dispatcher,
 * idles, and returns the latest dialog Robolectric has recorded, which is how the tests reach the
 * exit dialog. The exit dialog's buttons are checked for the feedback mail, the store rating link
 * and exit, including the case with no store app. One test also checks how the star rating picks
 * which buttons are shown.
 */
package com.taldavan.voicetranslator.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import start.Screens;
import start.StartProgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity main;

    @Before
    public void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartProgram.idle(Duration.ofSeconds(1));
    }

    /**
     * ShadowDialog.getLatestDialog is null until some dialog has been shown, which is what the
     * first back from a feature relies on.
     */
    Dialog back() {
        main.getOnBackPressedDispatcher().onBackPressed();
        StartProgram.idle(Duration.ofSeconds(1));
        return ShadowDialog.getLatestDialog();
    }

    /** Back on a feature returns home; back on home shows the exit dialog, whose buttons act. */
    @Test
    public void backOnHomeShowsExitDialog() {
        // Position 5 of the home grid is History, and the name is passed so the tap can be matched
        // to that card.
        Screens.tapGridItem(main, 5, "History");
        // Back from a feature shows no dialog and returns to home instead.
        assertNull(back());
        assertEquals(R.id.home_fragment, Screens.nav(main).getCurrentDestination().getId());
        assertEquals(main.getString(R.string.app_name), main.binding.headerBinding.titleText.getText().toString());

        Dialog dialog = back();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.mb_feedback).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // intents started after it.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:"));
        assertFalse(dialog.isShowing());

        // Every back on home shows a new exit dialog, so the variable is reassigned before its
        // buttons are used.
        dialog = back();
        dialog.findViewById(R.id.mb_continue).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        // The rating link is the store details URI for this app's own package name.
        assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());
        assertFalse(dialog.isShowing());

        back().findViewById(R.id.mb_exit).performClick();
        assertTrue(main.isFinishing());
    }

    /** Without a store app, "continue" opens nothing and still closes the exit dialog. */
    @Test
    public void rateWithoutAStoreAppClosesTheExitDialog() {
        // With activity checking on, starting an intent that no installed activity resolves fails
        // instead of being recorded, as on a device without a store app.
        shadowOf(main.getApplication()).checkActivities(true);
        Dialog dialog = back();
        dialog.findViewById(R.id.mb_continue).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    /** A screen that sets its title before the main screen is created (a restore) doesn't crash it. */
    @Test
    public void aTitleSetBeforeTheScreenIsCreatedIsIgnored() {
        // Only get() is called, with no setup, so the activity was never created; the test passes
        // as long as this call doesn't throw.
        Robolectric.buildActivity(MainActivity.class).get().setToolbarTitle("History");
    }

    /** Only a five-star rating from the user offers "continue" with its prompt; any other offers feedback. */
    @Test
    public void ratingPicksTheDialogButtons() {
        Dialog dialog = back();
        RatingBar rating = dialog.findViewById(R.id.rb_app_rating);
        View prompt = dialog.findViewById(R.id.feedback_prompt);
        View feedback = dialog.findViewById(R.id.mb_feedback);
        View proceed = dialog.findViewById(R.id.mb_continue);
        // Each row holds the rating, whether the user made it, and whether continue is expected;
        // for example {4f, true, false} expects feedback shown, and continue and the prompt gone.
        Object[][] cases = {{5f, true, true}, {4f, true, false}, {5f, false, false}};
        for (Object[] c : cases) {
            // The listener is called directly so that fromUser can be false, which a real touch
            // can't produce.
            rating.getOnRatingBarChangeListener().onRatingChanged(rating, (float) c[0], (boolean) c[1]);
            boolean offersContinue = (boolean) c[2];
            // The label reads, for example, "5.0 by the user", because the boxed Float prints with
            // its decimal.
            String name = c[0] + (((boolean) c[1]) ? " by the user" : " from code");
            assertEquals(name, offersContinue ? View.VISIBLE : View.GONE, proceed.getVisibility());
            assertEquals(name, offersContinue ? View.VISIBLE : View.GONE, prompt.getVisibility());
            assertEquals(name, offersContinue ? View.GONE : View.VISIBLE, feedback.getVisibility());
        }
    }
}
