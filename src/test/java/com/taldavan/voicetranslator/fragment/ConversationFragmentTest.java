/*
 * Tests for the conversation screen, opened from grid position 0. Speaker A speaks English and
 * speaker B speaks French. twoTurns taps each microphone and answers the recognizer, and it also
 * checks the language each microphone asked for. Each turn is translated into the other speaker's
 * language, listed in order and saved to history. Database closing runs on both sides of every
 * test. The tests cover copying, speaking and deleting a turn, a double delete, callbacks that
 * arrive after leaving the screen, and a failed translation.
 */
package com.taldavan.voicetranslator.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

import model.LanguageModel;
import start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the conversation screen, opened from the home grid; speaker A speaks English, B French. */
@RunWith(RobolectricTestRunner.class)
public class ConversationFragmentTest {
    private MainActivity main;
    private ConversationFragment fragment;

    @Before
    public void openConversation() {
        main = Host.main();
        fragment = Host.openFeature(main, 0);
    }

    @Before
    @After
    public void close() throws InterruptedException {
        Host.closeDatabase();
    }

    /**
     * Idling after each tap lets work the tap posted run before the next step.
     */
    private void tap(int id) {
        main.findViewById(id).performClick();
        Host.idle();
    }

    private View row(int position) {
        RecyclerView list = main.findViewById(R.id.rv_conversations);
        // Rows are laid out first because findViewHolderForAdapterPosition finds no holder for a
        // row that was never laid out.
        Host.layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void twoTurns() {
        tap(R.id.mb_primary_mic);
        // answerRecognizer returns the language the recognizer was asked for: the primary
        // microphone asks for en-US and the secondary for fr-FR.
        assertEquals("en-US", Host.answerRecognizer(main, "good morning"));
        tap(R.id.mb_secondary_mic);
        assertEquals("fr-FR", Host.answerRecognizer(main, "bonjour"));
    }

    @Test
    public void eachTurnIsTranslatedIntoTheOtherSpeakersLanguageListedInOrderAndSaved() throws Exception {
        twoTurns();

        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_conversations)).getAdapter().getItemCount());
        assertEquals("good morning", text(row(0), R.id.tv_spoken_text));
        // Speaker A's English turn is translated into B's language, which gives the "[fr]" prefix,
        // and B's French turn gets "[en]".
        assertEquals("[fr] good morning", text(row(0), R.id.tv_translated_text));
        assertEquals("bonjour", text(row(1), R.id.tv_spoken_text));
        assertEquals("[en] bonjour", text(row(1), R.id.tv_translated_text));
        assertEquals(View.GONE, main.findViewById(R.id.ll_translation_progress).getVisibility());
        // Each history entry reads input|output|from|to, listed in the order the turns were saved.
        Host.awaitHistory("good morning|[fr] good morning|en-US|fr-FR", "bonjour|[en] bonjour|fr-FR|en-US");
    }

    @Test
    public void aTurnIsCopiedSpokenInItsTargetLanguageAndDeleted() {
        twoTurns();

        row(1).findViewById(R.id.ib_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("[en] bonjour", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The speech engine belongs to the list adapter, so its shadow is taken from there.
        ShadowTextToSpeech tts = shadowOf(fragment.adapter.tts);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        row(1).findViewById(R.id.ib_speak).performClick();
        assertEquals("[en] bonjour", tts.getLastSpokenText());
        // Row 1 is B's turn, translated into English, so it is spoken in Locale.US, its target
        // language, not French.
        assertEquals(Locale.US, tts.getCurrentLanguage());

        // Deleting row 0 removes A's turn, leaving B's "bonjour" as the only row at position 0.
        row(0).findViewById(R.id.ib_delete).performClick();
        Host.idle();

        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv_conversations)).getAdapter().getItemCount());
        assertEquals("bonjour", text(row(0), R.id.tv_spoken_text));
    }

    @Test
    public void aSecondDeleteTapOnARowBeingRemovedDeletesNothingMore() {
        twoTurns();
        View delete = row(0).findViewById(R.id.ib_delete);

        // Both taps land before any idle, so the second one hits a row whose removal is still
        // pending; only one turn may go, leaving a single entry.
        delete.performClick();
        delete.performClick();
        Host.idle();

        assertEquals(1, fragment.translationData.size());
        assertEquals("bonjour", text(row(0), R.id.tv_spoken_text));
    }

    /** A translation or a language choice that arrives after the screen was left doesn't crash; the turn is still saved. */
    @Test
    public void callbacksAfterLeavingTheScreen() throws Exception {
        tap(R.id.mb_primary_mic);
        Host.answerRecognizer(main, "good morning");
        main.getOnBackPressedDispatcher().onBackPressed();
        Host.idle();
        // The fragment is detached, so the two calls below arrive on a screen that is no longer
        // shown.
        assertFalse(fragment.isAdded());

        fragment.onTranslationReceived("[fr] bonjour");
        LanguageModel german = new LanguageModel();
        german.name = "German";
        german.code = "de-DE";
        fragment.onLanguageSelected(german, true);

        // The late translation is still saved as a second entry with the first turn's text and its
        // en-US to fr-FR languages.
        Host.awaitHistory("good morning|[fr] good morning|en-US|fr-FR", "good morning|[fr] bonjour|en-US|fr-FR");
    }

    @Test
    public void aFailedTranslationIsReportedAndAddsNoTurn() {
        tap(R.id.rl_secondary_language);
        // With Amharic as the other speaker's language, the translation fails in this setup, which
        // is the case this test needs.
        Host.pickLanguage(main, "Amharic");
        tap(R.id.mb_primary_mic);
        Host.answerRecognizer(main, "hello");

        // The error text is searched for in the whole window, because it isn't tied to a known
        // view id.
        assertTrue("error shown", shows(main.getWindow().getDecorView(), "There was error while fetching translation, please try later"));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rv_conversations)).getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.ll_translation_progress).getVisibility());
    }

    /**
     * A depth-first search through the view tree that returns true at the first TextView whose
     * text matches exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
