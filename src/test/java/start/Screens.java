package start;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.fragment.HomeFragment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

/** Small steps on the main screen that several tests take. */
public final class Screens {
    private Screens() {
    }

    public static NavController nav(MainActivity main) {
        return ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.fcv_nav_host)).getNavController();
    }

    public static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fcv_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The home grid card at this position, laid out. */
    public static View gridCard(MainActivity main, int position) {
        RecyclerView grid = home(main).binding.rvMenu;
        Host.layOut(grid);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the home grid card at this position, which must show this title. */
    public static void tapGridItem(MainActivity main, int position, String title) {
        View card = gridCard(main, position);
        assertEquals(title, ((TextView) card.findViewById(R.id.tv_menu_name)).getText().toString());
        card.performClick();
        StartProgram.idle(Duration.ofMillis(500));
    }

    /** The shown fragment of this type in the manager or any child manager, or null. */
    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) return type.cast(fragment);
            T child = fragment.isAdded() ? shown(fragment.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }
}
