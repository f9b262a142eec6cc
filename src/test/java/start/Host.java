package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.database.RoomDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import storage.DatabaseFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests do as the host and the person: network, taps on the home grid, the language sheet, the recognizer. */
public final class Host {
    private Host() {
    }

    /** Gives the active network Wi-Fi, which the screens check before they listen or translate. */
    public static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The main screen, online. */
    public static MainActivity main() {
        wifi();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Taps the home grid's card at position and returns the screen that it opens. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openFeature(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.rv_menu);
        layOut(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mcv_menu_item).performClick();
        idle();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.fcv_nav_host);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lays a list out tall enough to hold every row. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Picks the named language in the language sheet that is showing. */
    public static void pickLanguage(FragmentActivity activity, String name) {
        idle();
        app.menu.LanguageSelectionBottomSheet sheet = Screens.shown(activity.getSupportFragmentManager(), app.menu.LanguageSelectionBottomSheet.class);
        assertNotNull("language sheet shown", sheet);
        RecyclerView list = sheet.binding.languageList;
        layOut(list);
        int position = Arrays.asList(activity.getResources().getStringArray(R.array.languages)).indexOf(name);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_language).performClick();
        idle();
    }

    /**
     * Answers the speech recognizer that the screen started: RESULT_OK with the texts, or
     * RESULT_CANCELED when texts is null. Returns the language the screen asked for.
     */
    public static String answerRecognizer(Activity activity, String... texts) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("recognizer started", started);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
        Intent data = new Intent();
        if (texts != null) data.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(texts)));
        shadowOf(activity).receiveResult(started.intent, texts != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        idle();
        return started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        assertTrue(what, condition.getAsBoolean());
    }

    /** The rows of history_table, oldest first, as "input|output|from|to". */
    public static List<String> historyRows() throws Exception {
        return RoomDatabase.DATABASE_WRITE_EXECUTOR.submit(() -> {
            List<String> rows = new ArrayList<>();
            try (Cursor c = DatabaseFactory.getDatabase(RuntimeEnvironment.getApplication()).query(
                    "SELECT input_text, output_text, input_language_code, output_language_code FROM history_table ORDER BY id", null)) {
                while (c.moveToNext()) rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
            }
            return rows;
        }).get();
    }

    /**
     * Waits until history_table holds exactly these rows, in any order: the database's executor has
     * four threads, so two saves made close together may be written in either order.
     */
    public static void awaitHistory(String... rows) throws Exception {
        List<String> expected = sorted(Arrays.asList(rows));
        for (int i = 0; i < 300 && !sorted(historyRows()).equals(expected); i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(expected, sorted(historyRows()));
    }

    private static List<String> sorted(List<String> rows) {
        rows.sort(null);
        return rows;
    }

    /**
     * Closes the history database, which lives in a static field, so the next test opens its own.
     * Writes still running on the database's executor finish first: closing under them deadlocks.
     */
    public static void closeDatabase() throws InterruptedException {
        java.util.concurrent.ThreadPoolExecutor writes = (java.util.concurrent.ThreadPoolExecutor) RoomDatabase.DATABASE_WRITE_EXECUTOR;
        long end = System.currentTimeMillis() + 10_000;
        while ((writes.getActiveCount() > 0 || !writes.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        if (RoomDatabase.instance != null) {
            RoomDatabase.instance.close();
            RoomDatabase.instance = null;
        }
    }
}
