/*
 * One test opens the detail screen from a HistoryEntity extra, as the history list does. It checks
 * that the language codes show as names, en-US as English and de-DE as German. It then copies,
 * shares and speaks each side in turn and finally presses back. The speech engine is started by
 * hand: the test fires its init callback and registers the two locales before any speak tap. The
 * two helpers read a view's text and unwrap the text from the last share chooser.
 */
package com.taldavan.voicetranslator.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.database.HistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.Locale;

import start.Host;
import start.StartProgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the history detail screen, as the history list opens it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDetailActivityTest {

    @Test
    public void showsBothSidesAndCopiesSharesAndSpeaksEach() {
        Host.wifi();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryDetailActivity.class)
                .putExtra("history_entity", new HistoryEntity(0, "good morning", "[de] good morning", "en-US", "de-DE", null));
        HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class, intent).setup().get();

        assertEquals("English", text(detail, R.id.tv_spoken_language));
        assertEquals("good morning", text(detail, R.id.tv_spoken_text));
        assertEquals("German", text(detail, R.id.tv_translated_language));
        assertEquals("[de] good morning", text(detail, R.id.tv_translated_text));

        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy replaces the primary clip, so after the second copy the clipboard holds only
        // the translation.
        detail.findViewById(R.id.ib_primary_copy).performClick();
        assertEquals("good morning", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        detail.findViewById(R.id.ib_secondary_copy).performClick();
        assertEquals("[de] good morning", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail.findViewById(R.id.ib_primary_share).performClick();
        assertEquals("good morning", shared(detail));
        detail.findViewById(R.id.ib_secondary_share).performClick();
        assertEquals("[de] good morning", shared(detail));

        // The test fires the engine's init callback with SUCCESS itself, so the screen treats the
        // engine as ready before the speak taps.
        shadowOf(detail.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Both locales are registered as available so that setting the language succeeds for each
        // side.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        detail.findViewById(R.id.ib_primary_speak).performClick();
        assertEquals("good morning", shadowOf(detail.textToSpeech).getLastSpokenText());
        // Speaking each side switches the engine's language: the first side speaks in Locale.US
        // and the second in Locale.GERMANY.
        assertEquals(Locale.US, shadowOf(detail.textToSpeech).getCurrentLanguage());
        detail.findViewById(R.id.ib_secondary_speak).performClick();
        assertEquals("[de] good morning", shadowOf(detail.textToSpeech).getLastSpokenText());
        assertEquals(Locale.GERMANY, shadowOf(detail.textToSpeech).getCurrentLanguage());

        // Back shows the screen's interstitial first, then leaves when it is dismissed.
        detail.getOnBackPressedDispatcher().onBackPressed();
        // Two seconds of idle time cover the interstitial's show and dismiss before finishing is
        // checked.
        StartProgram.idle(Duration.ofSeconds(2));
        assertTrue(detail.isFinishing());
    }

    private static String text(HistoryDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static String shared(HistoryDetailActivity detail) {
        // A share tap starts a chooser, and the intent actually being shared travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }
}
