/*
 * One Robolectric test walks the real-time options screen through its gate for a user without a
 * subscription. Tapping the camera card first shows the watch-video sheet. Choosing subscribe
 * swaps that sheet for the subscription sheet, and closing it opens nothing. Choosing continue
 * grants the feature with a toast, after which the same card opens the image options sheet
 * directly and the real-time card starts RealTimeActivity. The steps must run in this order,
 * because the unlock from the second pass stays in effect for the later taps in the same activity.
 */
package com.taldavan.voicetranslator.fragment;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.activity.RealTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.menu.ImageOptionsBottomSheet;
import app.menu.SubscriptionBottomSheet;
import app.menu.WatchVideoBottomSheet;
import start.Screens;
import start.StartProgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealTimeOptionsFragmentTest {

    /** Not subscribed: the gate offers subscribe (the sheet) or a video, whose reward unlocks the options. */
    @Test
    public void gateOffersSubscribeOrVideoThatUnlocks() throws Exception {
        // startMainScreen returns the already started main screen, so the grid can be tapped at
        // once.
        MainActivity main = (MainActivity) StartProgram.startMainScreen();
        Screens.tapGridItem(main, 3, "Real Time");
        RealTimeOptionsFragment options = Screens.shown(main.getSupportFragmentManager(), RealTimeOptionsFragment.class);

        options.binding.cameraTranslatorCard.performClick();
        StartProgram.idle(Duration.ofMillis(500));
        // Each sheet is looked up only after an idle, because showing it is a posted fragment
        // transaction.
        Screens.shown(main.getSupportFragmentManager(), WatchVideoBottomSheet.class).binding.subscribeLayout.performClick();
        StartProgram.idle(Duration.ofMillis(500));
        // Choosing subscribe dismisses the video sheet before the subscription sheet appears.
        assertNull(Screens.shown(main.getSupportFragmentManager(), WatchVideoBottomSheet.class));
        SubscriptionBottomSheet subscription = Screens.shown(main.getSupportFragmentManager(), SubscriptionBottomSheet.class);
        // Closing the subscription sheet without subscribing must not open the options, so the
        // gate still holds.
        subscription.requireView().findViewById(R.id.ib_close).performClick();
        StartProgram.idle(Duration.ofMillis(500));
        assertNull(Screens.shown(main.getSupportFragmentManager(), ImageOptionsBottomSheet.class));

        options.binding.cameraTranslatorCard.performClick();
        StartProgram.idle(Duration.ofMillis(500));
        Screens.shown(main.getSupportFragmentManager(), WatchVideoBottomSheet.class).binding.continueLayout.performClick();
        // The continue path gets a longer wait, a full second, so the reward and its toast have
        // landed before the checks.
        StartProgram.idle(Duration.ofSeconds(1));
        assertEquals("Feature Unlocked", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.shown(main.getSupportFragmentManager(), WatchVideoBottomSheet.class));

        options.binding.cameraTranslatorCard.performClick();
        StartProgram.idle(Duration.ofMillis(500));
        // The third tap on the same card opens the options sheet with no video sheet, which shows
        // that the unlock persisted.
        assertNotNull(Screens.shown(main.getSupportFragmentManager(), ImageOptionsBottomSheet.class));
        assertNull(Screens.shown(main.getSupportFragmentManager(), WatchVideoBottomSheet.class));
        options.binding.realTimeCard.performClick();
        // Read right after the click, with no idle in between.
        assertEquals(RealTimeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
