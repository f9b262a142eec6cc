/*
 * Tests for the history list, opened from grid position 5. save() writes each translation the way
 * the translator does, through a HistoryRepository on the database's write executor, and blocks
 * until the write is done. openList opens the feature, waits for the expected row count and lays
 * the rows out. One test follows a saved row through its display, its opening in the detail screen
 * with the entity as an extra, and its deletion down to an empty list. The other test checks that
 * the newest entry is shown on top.
 */
package com.taldavan.voicetranslator.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.HistoryDetailActivity;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.application.MainApplication;
import com.taldavan.voicetranslator.database.HistoryEntity;
import com.taldavan.voicetranslator.database.RoomDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.history.HistoryRepository;
import app.history.HistoryWriteTask;
import start.Host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the history list, opened from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    /**
     * Database closing runs before and after each test, so rows saved in one test don't reach the
     * next.
     */
    @Before
    @After
    public void close() throws InterruptedException {
        Host.closeDatabase();
    }

    /** Saves a pair as the translator does: through the repository, on the database's executor. */
    private static void save(String input, String output, String from, String to) throws Exception {
        HistoryEntity entity = new HistoryEntity();
        entity.inputText = input;
        entity.outputText = output;
        entity.inputLanguageCode = from;
        entity.outputLanguageCode = to;
        HistoryRepository repository = new HistoryRepository((MainApplication) RuntimeEnvironment.getApplication(), 0);
        // get() blocks until the write finishes, so the list sees the row once it opens; a failed
        // write is rethrown here as an ExecutionException.
        RoomDatabase.DATABASE_WRITE_EXECUTOR.submit(new HistoryWriteTask(repository, entity, 0)).get();
    }

    private static RecyclerView openList(MainActivity main, int rows) throws InterruptedException {
        Host.openFeature(main, 5);
        RecyclerView list = main.findViewById(R.id.rv_history);
        // The list loads asynchronously, so the test waits for the exact count rather than reading
        // it right away.
        Host.waitFor(rows + " rows listed", () -> list.getAdapter().getItemCount() == rows);
        Host.layOut(list);
        return list;
    }

    private static String spoken(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_spoken_text)).getText().toString();
    }

    @Test
    public void aSavedTranslationIsListedOpensInTheDetailAndIsDeleted() throws Exception {
        save("good morning", "[fr] good morning", "en-US", "fr-FR");
        MainActivity main = Host.main();
        RecyclerView list = openList(main, 1);
        View empty = main.findViewById(R.id.empty_list_layout);
        assertEquals(View.GONE, empty.getVisibility());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("good morning", ((TextView) row.findViewById(R.id.tv_spoken_text)).getText().toString());
        assertEquals("[fr] good morning", ((TextView) row.findViewById(R.id.tv_translated_text)).getText().toString());

        row.performClick();
        Host.idle();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the whole entity as a parcelable under "history_entity", and
        // its text fields are checked after the round trip.
        HistoryEntity opened = detail.getParcelableExtra("history_entity", HistoryEntity.class);
        assertEquals("good morning", opened.inputText);
        assertEquals("[fr] good morning", opened.outputText);

        row.findViewById(R.id.ib_delete).performClick();
        // Deleting is asynchronous, so both the row count and the empty view are waited for
        // instead of asserted at once.
        Host.waitFor("the row deleted", () -> list.getAdapter().getItemCount() == 0);
        Host.waitFor("the empty text shown", () -> empty.getVisibility() == View.VISIBLE);
        // Called with no entries, this expects the history to hold nothing after the delete.
        Host.awaitHistory();
    }

    @Test
    public void theNewestTranslationIsShownFirst() throws Exception {
        save("first", "[fr] first", "en-US", "fr-FR");
        save("second", "[fr] second", "en-US", "fr-FR");
        save("third", "[fr] third", "en-US", "fr-FR");
        RecyclerView list = openList(Host.main(), 3);

        // Shown order is judged by on-screen position, not by adapter position: the row with the
        // smallest top counts as first.
        int top = list.findViewHolderForAdapterPosition(0).itemView.getTop();
        String shownFirst = spoken(list, 0);
        for (int i = 1; i < 3; i++) {
            // A strict less-than keeps the earlier row on a tie; with three saves, "third" is
            // expected to have the smallest top.
            if (list.findViewHolderForAdapterPosition(i).itemView.getTop() < top) {
                top = list.findViewHolderForAdapterPosition(i).itemView.getTop();
                shownFirst = spoken(list, i);
            }
        }
        assertEquals("third", shownFirst);
    }
}
