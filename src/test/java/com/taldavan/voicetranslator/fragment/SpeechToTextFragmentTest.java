/*
 * Robolectric tests of the speech to text feature, which openSpeechToText opens fresh as grid card
 * 2 before each test. tap clicks a view and then idles so that the click's posted work finishes,
 * and box reads the spoken-text field. Host.answerRecognizer feeds a recognizer answer and returns
 * the language tag the screen asked for. The tests show that each non-empty answer is appended
 * after a space, while null or empty answers change nothing. Copy, share, speak and delete act on
 * the field as it stands, and each shows its own toast when the field is empty.
 */
package com.taldavan.voicetranslator.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: speech to text, opened from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class SpeechToTextFragmentTest {
    private MainActivity main;

    @Before
    public void openSpeechToText() {
        main = Host.main();
        Host.openFeature(main, 2);
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        Host.idle();
    }

    private String box() {
        return ((EditText) main.findViewById(R.id.ed_spoken_text)).getText().toString();
    }

    @Test
    public void twoAnswersEndUpInTheBoxInOrder() {
        tap(R.id.mb_mic);
        // With no language picked, the mic asks for en-US. After German is picked, the next
        // request asks for de-DE.
        assertEquals("en-US", Host.answerRecognizer(main, "hello"));

        tap(R.id.mb_input_language);
        Host.pickLanguage(main, "German");
        tap(R.id.mb_mic);
        assertEquals("de-DE", Host.answerRecognizer(main, "guten tag"));

        // Each answer is appended after a space, the first one to the empty box.
        assertEquals(" hello guten tag", box());
    }

    @Test
    public void copyShareSpeakAndClearActOnTheText() {
        tap(R.id.mb_mic);
        Host.answerRecognizer(main, "hello");

        tap(R.id.ib_copy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text keeps its leading space, so copy takes the field as it is, without
        // trimming.
        assertEquals(" hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(R.id.ib_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(" hello", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The engine is the last one built, created when the screen opened. Calling onInit with
        // SUCCESS makes the screen treat it as ready, and listing Locale.US as available lets the
        // speak step set that language.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        tap(R.id.ib_speak);
        assertEquals(" hello", tts.getLastSpokenText());
        // Speech uses the input language, en-US here, so the engine is set to Locale.US.
        assertEquals(Locale.US, tts.getCurrentLanguage());
        tap(R.id.ib_delete);
        assertEquals("", box());

        // Leaving the screen with back must shut the speech engine down, which is checked on the
        // same shadow.
        main.getOnBackPressedDispatcher().onBackPressed();
        Host.idle();
        assertTrue("speech engine released on leaving", tts.isShutdown());
    }

    @Test
    public void aCancelledOrEmptyAnswerLeavesTheText() {
        tap(R.id.mb_mic);
        Host.answerRecognizer(main, "hello");
        tap(R.id.mb_mic);
        // A null answer and then an empty string are fed in turn. Afterwards the field still holds
        // only the first answer.
        Host.answerRecognizer(main, (String[]) null);
        tap(R.id.mb_mic);
        Host.answerRecognizer(main, "");

        assertEquals(" hello", box());
    }

    @Test
    public void emptyTextIsRefusedWithTheCodesMessages() {
        // With nothing spoken yet, each of the four actions shows only its own distinct message.
        tap(R.id.ib_copy);
        assertEquals(main.getString(R.string.nothing_to_copy), ShadowToast.getTextOfLatestToast());
        tap(R.id.ib_share);
        assertEquals(main.getString(R.string.nothing_to_share), ShadowToast.getTextOfLatestToast());
        tap(R.id.ib_speak);
        assertEquals(main.getString(R.string.nothing_to_speak), ShadowToast.getTextOfLatestToast());
        tap(R.id.ib_delete);
        assertEquals(main.getString(R.string.nothing_to_delete), ShadowToast.getTextOfLatestToast());
    }
}
