/*
 * The test writes a version 2 history_database by hand, holding one history row, and then lets the
 * app open it. awaitHistory shows the old row survives the upgrade. Inserting a daily word through
 * the repository and reading it back shows that the notification table now exists. The database is
 * closed before and after the test, so the app opens the hand-made file.
 */
package dbhelpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taldavan.voicetranslator.application.MainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.history.HistoryRepository;
import app.history.NotificationEntity;
import start.Host;

import static org.junit.Assert.assertEquals;

/** The history database's migrations 7 (2 to 3) and 8 (3 to 4), run by Room when the app opens an older file. */
@RunWith(RobolectricTestRunner.class)
public class SchemaMigrationTest {
    @Before
    @After
    public void close() throws InterruptedException {
        Host.closeDatabase();
    }

    @Test
    public void aVersionTwoDatabaseKeepsItsHistoryAndGainsTheNotificationTable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("history_database"), null);
        // The table is built in the version 2 shape, which the migrations must carry forward.
        old.execSQL("CREATE TABLE history_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, input_text TEXT, output_text TEXT, input_language_code TEXT, output_language_code TEXT)");
        old.execSQL("INSERT INTO history_table (input_text, output_text, input_language_code, output_language_code) VALUES ('hello', '[fr] hello', 'en-US', 'fr-FR')");
        // setVersion stamps SQLite's user_version, which is what makes the file count as version 2
        // when it is opened.
        old.setVersion(2);
        old.close();

        Host.awaitHistory("hello|[fr] hello|en-US|fr-FR");

        HistoryRepository words = new HistoryRepository((MainApplication) context, 1);
        List<Object> stored = new ArrayList<>();
        // The observer refills stored on each delivery, so the wait below sees the inserted word.
        words.liveData.observeForever(list -> { stored.clear(); stored.addAll(list); });
        words.insertDailyWordIntoDatabase(new NotificationEntity("water", "French", 0));
        Host.waitFor("the word stored", () -> stored.size() == 1);
        assertEquals("water", ((NotificationEntity) stored.get(0)).dailyWord);
    }
}
