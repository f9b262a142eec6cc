/*
 * Tests for the image translator. Each one writes a PNG holding the given text into the cache
 * directory, then starts the activity on that file's URI with the from_image_data flag, as the
 * image sheet does. The first test checks recognition, translation into a picked language, copying
 * and the speech engine's shutdown. The second test gives no text and checks that nothing is
 * translated and that the copy button reports nothing to copy. The static controller lets a test
 * drive the same activity's lifecycle after open returns.
 */
package com.taldavan.voicetranslator.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import start.Host;
import start.TextPicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the image translator, given the cropped picture as the image sheet gives it. */
@RunWith(RobolectricTestRunner.class)
public class CameraTranslatorActivityTest {

    /**
     * This holds the controller of the activity that open last created, so a test can pause, stop
     * and destroy that same instance; each call to open replaces it.
     */
    private static ActivityController<CameraTranslatorActivity> shown;

    private static CameraTranslatorActivity open(String textInPicture) throws Exception {
        Host.wifi();
        Context context = RuntimeEnvironment.getApplication();
        // A null text gives a picture with no text in it, which is what the empty-picture test
        // relies on.
        File picture = TextPicture.png(new File(context.getCacheDir(), "cropped.png"), textInPicture);
        Intent intent = new Intent(context, CameraTranslatorActivity.class)
                .setData(Uri.fromFile(picture))
                .putExtra("from_image_data", true);
        shown = Robolectric.buildActivity(CameraTranslatorActivity.class, intent).setup();
        CameraTranslatorActivity activity = shown.get();
        // Idling after setup lets the recognition result reach the detected-text view before the
        // test reads it.
        Host.idle();
        return activity;
    }

    private static String text(CameraTranslatorActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theTextInThePictureIsRecognizedAndTranslatedIntoTheChosenLanguage() throws Exception {
        CameraTranslatorActivity activity = open("GOOD MORNING");
        // The view's text is trimmed so that only the recognized words are compared.
        assertEquals("GOOD MORNING", text(activity, R.id.tv_detected_text).trim());

        activity.findViewById(R.id.mb_translation_language).performClick();
        Host.pickLanguage(activity, "German");
        activity.findViewById(R.id.mb_translate).performClick();
        Host.idle();

        // The expected translation is the source text prefixed with the bracketed target code, so
        // German gives "[de] GOOD MORNING".
        assertEquals("[de] GOOD MORNING", text(activity, R.id.tv_translated_text).trim());
        activity.findViewById(R.id.ib_secondary_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The untrimmed view text is compared, so the copy must place exactly what the view shows
        // on the clipboard.
        assertEquals(text(activity, R.id.tv_translated_text), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The lifecycle is driven all the way through destroy because the engine's shutdown is
        // only expected once the screen is left.
        shown.pause().stop().destroy();
        assertTrue("speech engine released on leaving", shadowOf(activity.textToSpeech).isShutdown());
    }

    @Test
    public void aPictureWithoutTextGivesNoTextAndNothingToTranslate() throws Exception {
        CameraTranslatorActivity activity = open(null);
        // An exact empty string is expected, not a trimmed one, so the view must stay empty and
        // not hold whitespace.
        assertEquals("", text(activity, R.id.tv_detected_text));

        activity.findViewById(R.id.mb_translate).performClick();
        Host.idle();
        assertEquals("", text(activity, R.id.tv_translated_text));
        activity.findViewById(R.id.ib_primary_copy).performClick();
        // With no text to copy, the only visible result is this toast.
        assertEquals(activity.getString(R.string.nothing_to_copy), ShadowToast.getTextOfLatestToast());
    }
}
