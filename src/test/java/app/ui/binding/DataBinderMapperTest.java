/*
 * Robolectric tests that inflate layouts through DataBindingUtil and check which concrete binding
 * class comes back for each, in the default configuration and under the night qualifier. A further
 * test calls the mapper directly with three inputs: an untagged view, a view whose tag names
 * another layout, and a layout the mapper has no entry for.
 */
package app.ui.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.DataBinderMapperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/** The app's binding mapper picks each layout's binding class by its tag, day or night. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    /**
     * Inflation goes through this theme wrapper so the layouts resolve against the app theme
     * instead of the bare application context.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_VoiceTranslator);

    private ViewDataBinding inflate(int layout) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached and
        // the binding object for it is returned.
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
    }

    @Test
    public void splashInflatesWithItsIncludedAdAndHomeGetsItsBinding() {
        // The cast itself is part of the check: a different binding class would fail here with a
        // ClassCastException.
        ActivityBranchingBinding splash = (ActivityBranchingBinding) inflate(R.layout.activity_branching);
        assertNotNull(splash.getStartedButton);
        assertNotNull(splash.nativeAdBinding);
        // The Impl class is expected, not just the abstract FragmentHomeBinding, so the mapper
        // must pick the generated implementation.
        assertTrue(inflate(R.layout.fragment_home) instanceof FragmentHomeBindingImpl);
    }

    @Test
    @Config(qualifiers = "night")
    public void nightLayoutGetsItsOwnBinding() {
        // Under the night qualifier the tag carries the night variant, so the NightImpl class is
        // expected rather than the default one.
        assertTrue(inflate(R.layout.layout_watch_video_or_subscribe_bottom_sheet) instanceof LayoutWatchVideoOrSubscribeBottomSheetBindingNightImpl);
    }

    @Test
    public void wrongOrMissingTagIsRefusedAndUnmappedLayoutGetsNone() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(context);
        // A view with no tag at all is refused with a RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_main));
        view.setTag("layout/fragment_home_0");
        // Here the tag names fragment_home while the requested layout is activity_main, and that
        // mismatch raises IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_main));
        // The tag is not checked for a layout the mapper doesn't know, so it returns null instead
        // of throwing.
        assertNull(mapper.getDataBinder(null, view, R.layout.layout_exit_dialog));
    }
}
