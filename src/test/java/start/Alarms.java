/*
 * A test helper that reads the alarm manager's scheduled alarms through its Robolectric shadow and
 * checks them against the daily schedule. The check compares against the time at which it runs, so
 * it should run soon after the alarms are set.
 */
package start;

import android.app.AlarmManager;
import android.content.Context;

import com.taldavan.voicetranslator.notification.AlarmReceiver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily alarms that are scheduled, as the alarm manager holds them. */
public final class Alarms {
    private Alarms() {
    }

    public static List<ShadowAlarmManager.ScheduledAlarm> scheduled() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** Checks that the alarms are the two daily ones to AlarmReceiver, the next 11:00 and the next 21:00. */
    public static void assertTheTwoDailyAlarms() {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = scheduled();
        assertEquals(2, alarms.size());
        List<Integer> hours = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            // Calendar.getInstance uses the default time zone, so the hours are compared as local
            // hours.
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            hours.add(at.get(Calendar.HOUR_OF_DAY));
            assertEquals(0, at.get(Calendar.MINUTE));
            // The trigger must be after now and at most one day ahead. At 12:30, for example, the
            // 11:00 alarm is the next day's, 22.5 hours ahead, while the 21:00 alarm is 8.5 hours
            // ahead.
            long ahead = alarm.getTriggerAtMs() - Calendar.getInstance().getTimeInMillis();
            assertTrue("the next one, within a day", ahead > 0 && ahead <= AlarmManager.INTERVAL_DAY);
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
        // Sorting makes the check independent of the order in which the alarms were scheduled.
        hours.sort(null);
        assertEquals(List.of(11, 21), hours);
    }
}
