/*
 * Robolectric tests of the translator screen, opened as grid card 1 before each test, with the
 * history database closed before and after every test. The helpers type into the input, tap and
 * then idle, and read the output. An expected translation is the target code in brackets before
 * the input, so each assertion shows which direction was used. History rows are compared as input,
 * output, input tag and output tag joined by bars. The tests cover picking a target, copy, share,
 * speak, delete, swap, a swap tap during its animation, and the recognizer feeding the input.
 */
package com.taldavan.voicetranslator.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the translator screen, opened from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class TranslatorFragmentTest {
    private MainActivity main;

    @Before
    public void openTranslator() {
        main = Host.main();
        Host.openFeature(main, 1);
    }

    @Before
    @After
    public void close() throws InterruptedException {
        Host.closeDatabase();
    }

    /**
     * This sets the text without idling. The idle in the following translate tap covers any posted
     * work.
     */
    private void type(String text) {
        ((EditText) main.findViewById(R.id.ed_input_text)).setText(text);
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        Host.idle();
    }

    private String result() {
        return ((TextView) main.findViewById(R.id.tv_output_text)).getText().toString();
    }

    @Test
    public void typedTextIsTranslatedIntoThePickedLanguageAndSavedToHistory() throws Exception {
        tap(R.id.mb_output_language);
        Host.pickLanguage(main, "German");
        // The button label changes to the picked language name.
        assertEquals("German", ((TextView) main.findViewById(R.id.mb_output_language)).getText().toString());

        type("good morning");
        tap(R.id.mb_translate);

        assertEquals("[de] good morning", result());
        // In the row, the source stays en-US and the target becomes de-DE after the pick.
        Host.awaitHistory("good morning|[de] good morning|en-US|de-DE");
    }

    @Test
    public void copyShareAndSpeakActOnTheTranslation() {
        type("thank you");
        tap(R.id.mb_translate);

        tap(R.id.ib_copy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no target picked, translations go to fr, so "thank you" becomes "[fr] thank you".
        assertEquals("[fr] thank you", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(R.id.ib_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("[fr] thank you", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Speech uses the output language here. Listing Locale.FRANCE as available lets the engine
        // switch to it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
        tap(R.id.ib_speak);
        assertEquals("[fr] thank you", tts.getLastSpokenText());
        assertEquals(Locale.FRANCE, tts.getCurrentLanguage());

        tap(R.id.ib_delete);
        assertEquals("", ((EditText) main.findViewById(R.id.ed_input_text)).getText().toString());
        // Delete clears the input and sets the output to "...", which differs from the "" shown
        // before any translation.
        assertEquals("...", result());

        main.getOnBackPressedDispatcher().onBackPressed();
        Host.idle();
        assertTrue("speech engine released on leaving", tts.isShutdown());
    }

    @Test
    public void emptyInputIsRefusedAndNothingIsSaved() throws Exception {
        // The translate tap comes with the input still empty.
        tap(R.id.mb_translate);

        assertEquals(main.getString(R.string.no_text_to_translate), ShadowToast.getTextOfLatestToast());
        assertEquals("", result());
        // No history row is written for a refused translation.
        assertEquals(Collections.emptyList(), Host.historyRows());
    }

    @Test
    public void swapTranslatesTheOtherWay() throws Exception {
        type("hello");
        // Swap exchanges the two languages and clears both sides: the input becomes empty and the
        // output "...".
        tap(R.id.ib_swap);
        assertEquals("", ((EditText) main.findViewById(R.id.ed_input_text)).getText().toString());
        assertEquals("...", result());

        type("bonjour");
        tap(R.id.mb_translate);

        // After the swap the source is fr-FR and the target en, so the row lists fr-FR before
        // en-US.
        assertEquals("[en] bonjour", result());
        Host.awaitHistory("bonjour|[en] bonjour|fr-FR|en-US");
    }

    /** A second swap tap while the buttons still slide is ignored; once they rest, swap works again. */
    @Test
    public void aSwapTapWhileTheButtonsSlideIsIgnored() {
        ShadowChoreographer.setPaused(true); // frames run only as the clock is moved on
        tap(R.id.ib_swap);
        // Moving 150 ms leaves the slide partway through, so the second tap arrives while the
        // slide still runs. Had that tap been taken, the two swaps would cancel out and bonjour
        // would come out as "[fr] bonjour".
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        tap(R.id.ib_swap);
        ShadowChoreographer.setPaused(false);
        // With frames running again, one second lets the slide finish and the buttons come to
        // rest.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        type("bonjour");
        tap(R.id.mb_translate);
        assertEquals("[en] bonjour", result());

        // A swap taken after the slide has rested flips the direction back to English to French,
        // so hello gives "[fr] hello".
        tap(R.id.ib_swap);
        type("hello");
        tap(R.id.mb_translate);
        assertEquals("[fr] hello", result());
    }

    @Test
    public void theRecognizersAnswerFillsTheInputAndIsTranslated() {
        tap(R.id.mb_mic);
        String asked = Host.answerRecognizer(main, "good night");

        assertEquals("en-US", asked);
        assertEquals("good night", ((EditText) main.findViewById(R.id.ed_input_text)).getText().toString());
        // The recognizer's answer is translated without any tap on translate.
        assertEquals("[fr] good night", result());
    }
}
