/*
 * A Robolectric test of the notifications list, opened as grid card 4 on an empty store. It first
 * waits for the empty view, then inserts two daily words through the DAO on the database's write
 * executor. It checks that the list reacts: the empty view hides, the later insert is drawn on
 * top, and tapping that row starts DailyNotificationActivity with the word, the language and the
 * from_menu flag. The history database is closed both before and after the test, so the test
 * starts with no open connection and leaves none behind.
 */
package com.taldavan.voicetranslator.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.DailyNotificationActivity;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.application.MainApplication;
import com.taldavan.voicetranslator.database.RoomDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.history.HistoryRepository;
import app.history.NotificationDao;
import app.history.NotificationEntity;
import start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: the notifications list shows the stored daily words, newest first (the empty text only while none), and opens one. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {
    /**
     * Carrying both annotations, this one method runs before and after every test.
     */
    @Before
    @After
    public void close() throws InterruptedException {
        Host.closeDatabase();
    }

    @Test
    public void storedWordsAreListedNewestFirstAndOpenTheDailyWordScreen() throws Exception {
        // Built with 1, the repository exposes a NotificationDao as dao, which the cast below
        // relies on.
        HistoryRepository words = new HistoryRepository((MainApplication) RuntimeEnvironment.getApplication(), 1);
        NotificationDao dao = (NotificationDao) words.dao;
        MainActivity main = Host.main();
        Host.openFeature(main, 4);
        View empty = main.findViewById(R.id.empty_list_layout);
        // The empty view must be visible before any insert, which proves the empty state is shown
        // while no rows exist.
        Host.waitFor("the empty text shown", () -> empty.getVisibility() == View.VISIBLE);

        // get() blocks until each insert has finished, so bread is always stored after water. That
        // order is what "newer" means below.
        RoomDatabase.DATABASE_WRITE_EXECUTOR.submit(() -> dao.insert(new NotificationEntity("water", "French", 0))).get();
        RoomDatabase.DATABASE_WRITE_EXECUTOR.submit(() -> dao.insert(new NotificationEntity("bread", "German", 0))).get();
        RecyclerView list = main.findViewById(R.id.rv_notification);
        // The adapter is refreshed asynchronously from the store, so the test polls until both
        // rows arrive.
        Host.waitFor("two rows listed", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, empty.getVisibility());
        // Laying out the list gives the rows real positions, so getTop can be compared.
        Host.layOut(list);
        // Adapter position 0 holds the earlier insert and position 1 the later one. The later row
        // has the smaller top, so rows are drawn in reverse adapter order.
        View older = list.findViewHolderForAdapterPosition(0).itemView;
        View newer = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue("newest on top", newer.getTop() < older.getTop());
        assertTrue(((TextView) newer.findViewById(R.id.tv_notification)).getText().toString().contains("'bread' in German"));

        newer.performClick();
        // Lets the click handler's work run before the started intent is read.
        Host.idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DailyNotificationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("bread", opened.getStringExtra("word"));
        assertEquals("German", opened.getStringExtra("language"));
        // The default passed here is false, so the assertion passes only when the extra is
        // actually set to true.
        assertTrue(opened.getBooleanExtra("from_menu", false));
    }
}
