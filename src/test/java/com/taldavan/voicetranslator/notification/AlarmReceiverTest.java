/*
 * Robolectric tests of the daily word alarms. Starting the main screen the first time schedules
 * two repeating alarms to AlarmReceiver. Firing one makes the receiver pick a word from words.db,
 * store it as a NotificationEntity, and post notification 1 on the daily_notifications channel.
 * That notification's intent opens DailyNotificationActivity with the word and the target
 * language. When words_table is empty, the receiver posts notification 2 instead, which opens
 * BranchingActivity, and stores nothing. The history database is closed before and after each
 * test, and storedWords reads the stored words through the repository's live data.
 */
package com.taldavan.voicetranslator.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.BranchingActivity;
import com.taldavan.voicetranslator.activity.DailyNotificationActivity;
import com.taldavan.voicetranslator.application.MainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.history.NotificationEntity;
import app.history.HistoryRepository;
import app.history.WordDatabaseHelper;
import app.prefs.AppPreferences;
import start.Alarms;
import start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: the daily alarms that the first start sets, and what the receiver does when one goes off. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    /**
     * These are the twenty words the tests accept as coming from words.db; a fired alarm's word
     * must be one of them.
     */
    private static final List<String> WORDS = Arrays.asList("hello", "water", "friend", "house", "book", "morning", "family",
            "music", "travel", "bread", "window", "garden", "river", "happy", "beautiful", "thank you", "market", "dream",
            "light", "journey");

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @Before
    @After
    public void close() throws InterruptedException {
        Host.closeDatabase();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * The observer stays registered and keeps refilling the returned list, so later waits on its
     * size see rows stored afterwards. loaded marks the first delivery, so an empty list from this
     * method is a real answer and not one that was never read.
     */
    private List<NotificationEntity> storedWords() throws InterruptedException {
        List<NotificationEntity> stored = new ArrayList<>();
        // The flag is a one-element array so the lambda can set it.
        boolean[] loaded = {false};
        new HistoryRepository(app, 1).liveData.observeForever(list -> {
            loaded[0] = true;
            stored.clear();
            for (Object o : list) stored.add((NotificationEntity) o);
        });
        Host.waitFor("the stored words read", () -> loaded[0]);
        return stored;
    }

    @Test
    public void theFirstStartSetsTheTwoDailyAlarmsOnce() {
        Host.main();
        Alarms.assertTheTwoDailyAlarms();

        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // All alarms are cancelled before the second start. That start must set none, so the
        // alarms are set only on the first start.
        for (ShadowAlarmManager.ScheduledAlarm alarm : Alarms.scheduled()) alarmManager.cancel(alarm.operation);
        Host.main();
        assertEquals(0, Alarms.scheduled().size());
    }

    @Test
    public void theAlarmStoresAWordAndPostsANotificationThatOpensItsTranslation() throws Exception {
        new AppPreferences(app).setSecondLanguageIndex(20); // the translator's target: German
        Host.main();
        // Either of the two alarms works here, since both target AlarmReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = Alarms.scheduled().get(0);

        // fireAlarm sends the alarm's pending intent, and the idle runs the receiver's work.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        Host.idle();

        Notification notification = notifications().getNotification(1);
        assertEquals("daily_notifications", notification.getChannelId());
        // getSavedIntent returns the intent held inside the notification's pending intent.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DailyNotificationActivity.class.getName(), opens.getComponent().getClassName());
        String word = opens.getStringExtra("word");
        assertTrue(word + " comes from words.db", WORDS.contains(word));
        assertEquals("German", opens.getStringExtra("language"));

        List<NotificationEntity> stored = storedWords();
        // The insert can land after the observer's first delivery, so the test polls until one row
        // arrives.
        Host.waitFor("the word stored", () -> stored.size() == 1);
        assertEquals(word, stored.get(0).dailyWord);
        assertEquals("German", stored.get(0).languageTo);

        // The activity is built with the notification's own intent, just as a tap on the
        // notification would open it.
        ActivityController<DailyNotificationActivity> shown = Robolectric.buildActivity(DailyNotificationActivity.class, opens).setup();
        DailyNotificationActivity screen = shown.get();
        Host.idle();
        // The meaning is the word translated into German, shown by the "[de]" prefix.
        assertEquals("[de] " + word, ((TextView) screen.findViewById(R.id.tv_meaning)).getText().toString());
        shown.pause().stop().destroy();
        assertTrue("speech engine released on leaving", shadowOf(screen.getTts()).isShutdown());
    }

    @Test
    public void withNoWordTheGenericPromptIsPosted() throws Exception {
        new WordDatabaseHelper(app).close();
        // After this delete, words_table holds no rows, so the receiver has no word to send.
        SQLiteDatabase words = SQLiteDatabase.openDatabase(app.getDatabasePath("words.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        words.execSQL("DELETE FROM words_table");
        words.close();

        // onReceive is called directly, with no alarm in between.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        Host.idle();

        // Exactly one notification is posted, and it has id 2, not the id 1 used for a word.
        assertEquals(1, notifications().size());
        Intent opens = shadowOf(notifications().getNotification(2).contentIntent).getSavedIntent();
        assertEquals(BranchingActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(0, storedWords().size());
    }
}
