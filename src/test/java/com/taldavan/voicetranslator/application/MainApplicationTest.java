package com.taldavan.voicetranslator.application;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    /** The next start of the program: a new application on the same stored data. */
    public static MainApplication nextStart() {
        MainApplication app = new MainApplication();
        app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
        return app;
    }

    /** The stored theme code picks the night mode at start: 0 light, 1 dark, 2 follow the system. */
    @Test
    public void savedThemeIsAppliedAtNextStart() {
        // Ends on light, the mode that every start without a saved theme sets.
        int[][] codeToMode = {{1, AppCompatDelegate.MODE_NIGHT_YES}, {2, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM},
                {0, AppCompatDelegate.MODE_NIGHT_NO}};
        for (int[] pair : codeToMode) {
            RuntimeEnvironment.getApplication().getSharedPreferences("voice_translator_preference", Context.MODE_PRIVATE)
                    .edit().putInt("set_theme", pair[0]).commit();
            nextStart();
            assertEquals("set_theme " + pair[0], pair[1], AppCompatDelegate.getDefaultNightMode());
        }
    }
}
