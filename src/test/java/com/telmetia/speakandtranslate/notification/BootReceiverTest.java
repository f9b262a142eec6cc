/*
 * A single Robolectric test checks that, starting with no alarms, broadcasting
 * ACTION_BOOT_COMPLETED and idling leaves exactly the two daily alarms that
 * Alarms.assertTheTwoDailyAlarms expects.
 */
package com.telmetia.speakandtranslate.notification;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Alarms;
import start.Host;

import static org.junit.Assert.assertEquals;

/** Job 9: after a reboot the daily alarms are set again. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootCompletedSetsTheTwoDailyAlarmsAgain() {
        // This precondition shows that the two alarms found afterwards come from the boot
        // broadcast.
        assertEquals(0, Alarms.scheduled().size());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Host.idle();

        Alarms.assertTheTwoDailyAlarms();
    }
}
