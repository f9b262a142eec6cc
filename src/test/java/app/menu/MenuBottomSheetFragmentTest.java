/*
 * Exercises the home menu sheet under Robolectric: theme choice, privacy policy, rate, share and
 * the store links. Each test starts a fresh main activity, opens the sheet through the header's
 * menu button and finds it with Screens.shown. A card click closes the sheet, as the theme test
 * shows, so openMenu runs again before each further card. StartProgram.idle with a duration lets
 * queued and delayed main-thread work run before the asserts.
 */
package app.menu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.activity.PrivacyPolicyActivity;
import com.taldavan.voicetranslator.application.MainApplicationTest;

import org.junit.After;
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
public class MenuBottomSheetFragmentTest {
    MainActivity main;
    MenuBottomSheetFragment sheet;

    @Before
    public void startMain() {
        // setup() takes the activity through create, start and resume, so the header binding
        // exists when the menu button is clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartProgram.idle(Duration.ofSeconds(1));
        openMenu();
    }

    /** The night mode is process-wide: a later test's start must not find it changed. */
    @After
    public void lightAgain() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    void openMenu() {
        main.binding.headerBinding.menuButton.performClick();
        StartProgram.idle(Duration.ofMillis(500));
        sheet = Screens.shown(main.getSupportFragmentManager(), MenuBottomSheetFragment.class);
    }

    /** The theme dialog applies the chosen theme at once, and the next start applies it again. */
    @Test
    public void chosenThemeIsAppliedAndKept() {
        sheet.binding.themeCard.performClick();
        StartProgram.idle(Duration.ofMillis(500));
        // The theme card closes the sheet before its dialog shows, so the lookup finds no sheet.
        assertNull(Screens.shown(main.getSupportFragmentManager(), MenuBottomSheetFragment.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup themes = dialog.findViewById(R.id.rg_theme);
        // The dialog opens with light checked, matching the light mode that lightAgain restores
        // after every test.
        assertEquals(R.id.rb_light, themes.getCheckedRadioButtonId());
        // Checking dark is enough: no button is pressed, yet after idling the dialog is closed and
        // the mode is night-yes.
        themes.check(R.id.rb_dark);
        StartProgram.idle(Duration.ofMillis(500));
        assertFalse(dialog.isShowing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The choice is stored as 1 under set_theme; the default of -1 makes a missing key fail
        // the assert.
        assertEquals(1, main.getSharedPreferences("voice_translator_preference", Context.MODE_PRIVATE).getInt("set_theme", -1));

        // Setting light again before the simulated start shows that the stored value, not the
        // leftover mode, brings dark back.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        MainApplicationTest.nextStart();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /** Privacy policy opens its web page; rate and share send their intents. */
    @Test
    public void privacyPolicyRateAndShare() {
        sheet.binding.privacyPolicyCard.performClick();
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        // The started intent is handed to a newly built page activity, and the web view's shadow
        // records the last URL it loaded.
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        assertEquals("https://privacy.example/home", shadowOf(page.binding.webView).getLastLoadedUrl());
        // Back on the page finishes it.
        page.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.isFinishing());

        openMenu();
        sheet.binding.rateUsCard.performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        // Rate opens the market scheme's details page for this app's package.
        assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());

        openMenu();
        sheet.binding.shareCard.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps a text intent in a chooser, so the text is read from the inner intent.
        assertEquals("Voice Translator - Download here: https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Without a store app, rate and the store dialog's "continue" open nothing; the dialog closes. */
    @Test
    public void storeLinksWithoutAStoreApp() {
        // With activity checks on, a start whose intent no installed activity resolves throws, so
        // the rate click must start nothing and still not crash.
        shadowOf(main.getApplication()).checkActivities(true);
        sheet.binding.rateUsCard.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        openMenu();
        sheet.binding.goToStoreCard.performClick();
        StartProgram.idle(Duration.ofMillis(500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mb_continue).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // The store dialog closes even though nothing could be opened.
        assertFalse(dialog.isShowing());
    }
}
