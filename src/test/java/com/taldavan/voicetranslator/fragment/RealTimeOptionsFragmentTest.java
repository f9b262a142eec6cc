package com.taldavan.voicetranslator.fragment;

import android.content.Intent;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.activity.RealTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.menu.ImageOptionsBottomSheet;
import app.menu.WatchVideoBottomSheet;
import start.Host;
import start.StartProgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6, 7 and 12: the real-time options screen and its gate for users who are not subscribed. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeOptionsFragmentTest {

    @Test
    public void theGateShowsUntilTheRewardedVideoUnlocksImageAndLiveTranslation() {
        MainActivity main = Host.main();
        Host.openFeature(main, 3);

        main.findViewById(R.id.mcv_camera_translator).performClick();
        Host.idle();
        WatchVideoBottomSheet gate = Host.find(main.getSupportFragmentManager(), WatchVideoBottomSheet.class);
        assertNotNull("gate shown", gate);
        assertNull(Host.find(main.getSupportFragmentManager(), ImageOptionsBottomSheet.class));

        gate.requireView().findViewById(R.id.rl_continue).performClick();
        StartProgram.idle(Duration.ofSeconds(2));

        main.findViewById(R.id.mcv_camera_translator).performClick();
        Host.idle();
        assertNotNull("image sheet shown", Host.find(main.getSupportFragmentManager(), ImageOptionsBottomSheet.class));
        main.findViewById(R.id.mcv_real_time).performClick();
        Host.idle();
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(RealTimeActivity.class.getName(), live.getComponent().getClassName());
    }
}
