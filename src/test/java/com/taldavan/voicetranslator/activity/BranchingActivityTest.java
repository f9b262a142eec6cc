/*
 * One end-to-end test follows the launch path a person takes. It checks the state the application
 * set up at start, then resolves the launcher activity through the package manager and runs that
 * splash under Robolectric. It confirms the word database has rows and taps Get started.
 * Robolectric only records the next intent, so the test rebuilds MainActivity from that recorded
 * intent. Finally it checks the home destination, the six grid cards in order and the header
 * title.
 */
package com.taldavan.voicetranslator.activity;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.application.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import start.Screens;
import start.StartProgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BranchingActivityTest {

    /** The start as a person makes it: the launcher splash, "Get started", then the home grid. */
    @Test
    public void splashGetStartedOpensHomeGrid() {
        Application app = RuntimeEnvironment.getApplication();
        // The application applied the saved theme (none saved: light) and loaded the defaults XML.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(3L, ((MainApplication) app).getFirebaseRemoteConfig().getLong("onTabSwitchCount"));

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first launcher match is taken; if no activity answers the launcher intent, get(0)
        // throws and the test fails.
        String launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        assertEquals(BranchingActivity.class.getName(), launcher);
        // setup() drives create, start and resume, and passing the launch intent lets the splash
        // see exactly what the launcher would send.
        BranchingActivity splash = Robolectric.buildActivity(BranchingActivity.class, launch).setup().get();
        // Six seconds of idle time let the splash's delayed work finish before its button and the
        // database are inspected.
        StartProgram.idle(Duration.ofSeconds(6));

        // try-with-resources closes both the cursor and the read-only database, even when an
        // assertion fails inside.
        try (SQLiteDatabase words = SQLiteDatabase.openDatabase(app.getDatabasePath("words.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = words.rawQuery("SELECT COUNT(*) FROM words_table", null)) {
            // COUNT(*) always yields exactly one row, so moveToFirst never finds the cursor empty.
            rows.moveToFirst();
            assertTrue(rows.getInt(0) > 0);
        }
        assertEquals(View.VISIBLE, splash.binding.getStartedButton.getVisibility());
        splash.binding.getStartedButton.performClick();
        StartProgram.idle(Duration.ofSeconds(1));

        // The activity isn't really launched; the shadow only records the intent, which is read
        // here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from the recorded intent means it receives whatever extras the
        // splash put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StartProgram.idle(Duration.ofSeconds(1));
        assertEquals(R.id.home_fragment, Screens.nav(main).getCurrentDestination().getId());
        // The array order is the expected grid order, so index i is checked against card position
        // i, from 0 to 5.
        String[] features = {"Conversation", "Translator", "Speech to Text", "Real Time", "Notifications", "History"};
        assertEquals(features.length, Screens.home(main).binding.rvMenu.getAdapter().getItemCount());
        for (int i = 0; i < features.length; i++) {
            assertEquals(features[i], ((TextView) Screens.gridCard(main, i).findViewById(R.id.tv_menu_name)).getText().toString());
        }
        assertEquals(main.getString(R.string.app_name), main.binding.headerBinding.titleText.getText().toString());
    }
}
