/*
 * Schedules two daily repeating wake-up alarms, at 11:00 and 21:00 local time, each sending a
 * broadcast to AlarmReceiver. For each time it sets today's date to that hour, moves it to
 * tomorrow if the time has passed, and repeats it every INTERVAL_DAY. The request codes 10000 and
 * 20000 keep the two PendingIntents separate, so the second alarm does not replace the first.
 */
package com.telmetia.speakandtranslate.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taldavan.voicetranslator.notification.AlarmReceiver;

import java.util.Calendar;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 11);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        Calendar now = Calendar.getInstance();
        // For example, at 14:30 today's 11:00 has passed, so the first alarm goes to 11:00
        // tomorrow; at 09:00 it stays at 11:00 today.
        if (now.after(cal)) {
            cal.add(Calendar.DATE, 1);
        }

        Intent intent1 = new Intent(context, AlarmReceiver.class);
        // A repeated run with the same request code matches this PendingIntent, so setRepeating
        // replaces the alarm instead of adding another one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10000, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm is due.
        manager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

        Calendar cal2 = Calendar.getInstance();
        cal2.set(Calendar.HOUR_OF_DAY, 21);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);

        Calendar now2 = Calendar.getInstance();
        // Same rule for 21:00: at 22:00 the evening alarm moves to 21:00 tomorrow.
        if (now2.after(cal2)) {
            cal2.add(Calendar.DATE, 1);
        }

        Intent intent2 = new Intent(context, AlarmReceiver.class);
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 20000, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        manager2.setRepeating(AlarmManager.RTC_WAKEUP, cal2.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent2);

    }
}
