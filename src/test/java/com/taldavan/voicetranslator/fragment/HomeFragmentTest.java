/*
 * Robolectric tests of the home screen of MainActivity. Before each test, startMain builds a
 * resumed activity, lets startup work run, and keeps its header binding. The tests then drive the
 * home grid and the header buttons and check the navigation destination, the header title, toasts
 * and started intents. The grid test taps six cards in index order and pops back to home after
 * each, so every card is tapped from the same screen. Started intents are read from the activity's
 * shadow, which hands them back one at a time in the order they were started.
 */
package com.taldavan.voicetranslator.fragment;

import android.content.Intent;

import androidx.navigation.NavController;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.menu.MenuBottomSheetFragment;
import app.ui.binding.LayoutHeaderBinding;
import start.Screens;
import start.StartProgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Rebuilt before every test, so no test sees another test's navigation state.
     */
    MainActivity main;
    /**
     * Read only after setup, so the header views belong to the activity the tests click.
     */
    LayoutHeaderBinding header;

    @Before
    public void startMain() {
        // setup() runs the activity through create, start and resume, so views and the navigation
        // host exist before anything is clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs one second of posted startup work before the header is read.
        StartProgram.idle(Duration.ofSeconds(1));
        header = main.binding.headerBinding;
    }

    /** Each grid card opens its own feature through the navigation graph and titles the header. */
    @Test
    public void gridItemsOpenTheirFeatures() {
        // Paired by index with destinations: card i must land on destinations[i] and show
        // titles[i]. Both arrays need the same length because the loop runs over titles.length.
        String[] titles = {"Conversation", "Translator", "Speech to Text", "Real Time", "Notifications", "History"};
        int[] destinations = {R.id.conversation_fragment, R.id.translator_fragment, R.id.speech_to_text_fragment,
                R.id.real_time_options_fragment, R.id.notifications_fragment, R.id.history_fragment};
        NavController nav = Screens.nav(main);
        for (int i = 0; i < titles.length; i++) {
            Screens.tapGridItem(main, i, titles[i]);
            // The title is passed as the failure message, so a failing assertion names the card
            // that went wrong.
            assertEquals(titles[i], destinations[i], nav.getCurrentDestination().getId());
            assertEquals(titles[i], header.titleText.getText().toString());
            // Popping returns to home, so the next index is tapped from the grid. The idle lets
            // the transition settle before that tap.
            nav.popBackStack();
            StartProgram.idle(Duration.ofMillis(500));
        }
    }

    /** Quick translate: empty text is refused with a toast; text opens the translator, which translates it. */
    @Test
    public void quickTranslateOpensTranslatorWithText() {
        NavController nav = Screens.nav(main);
        // The first click is made with the input untouched. The toast, and staying on
        // home_fragment, show that empty text never navigates.
        header.quickTranslateButton.performClick();
        assertEquals(main.getString(R.string.nothing_to_translate), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.home_fragment, nav.getCurrentDestination().getId());

        header.quickTranslateInput.setText("good morning");
        header.quickTranslateButton.performClick();
        StartProgram.idle(Duration.ofSeconds(1));
        assertEquals(R.id.translator_fragment, nav.getCurrentDestination().getId());
        assertEquals("Translator", header.titleText.getText().toString());
        // The text travels to the translator as the quick_translate argument. The translator
        // translates it on arrival, shown as the target code in brackets before the text.
        TranslatorFragment translator = Screens.shown(main.getSupportFragmentManager(), TranslatorFragment.class);
        assertEquals("good morning", translator.requireArguments().getString("quick_translate"));
        assertEquals("[fr] good morning", translator.binding.resultText.getText().toString());
    }

    /** Rate opens the store page, share a chooser with the store link, and menu the menu sheet. */
    @Test
    public void headerRateShareAndMenu() {
        header.rateUsButton.performClick();
        // getNextStartedActivity removes the intent it returns, so the share check below reads the
        // chooser and not the rate intent again.
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());

        header.shareAppButton.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, so the action and text are
        // checked on that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Voice Translator - Download here: https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        header.menuButton.performClick();
        // The sheet is shown through a fragment transaction, so the lookup waits until posted work
        // has run.
        StartProgram.idle(Duration.ofMillis(500));
        assertNotNull(Screens.shown(main.getSupportFragmentManager(), MenuBottomSheetFragment.class));
    }

    /** Without a store app, the header's rate opens nothing and the home screen stays. */
    @Test
    public void headerRateWithoutAStoreApp() {
        // checkActivities(true) makes the shadow refuse intents that no installed activity
        // resolves, which is the case for the store link here. The click must then start nothing
        // and leave home as the destination.
        shadowOf(main.getApplication()).checkActivities(true);
        header.rateUsButton.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(R.id.home_fragment, Screens.nav(main).getCurrentDestination().getId());
    }
}
