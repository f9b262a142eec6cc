/*
 * Provides the home screen's feature titles and icon resources as two parallel lists.
 */
package app.mainui;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class HomeFeatures {
    public static final ArrayList FEATURE_TITLES;
    public static final ArrayList FEATURE_ICONS;

    static {
        // Index i here matches index i of FEATURE_ICONS, and both hold six entries, so any
        // addition or reordering must be made in both lists.
        FEATURE_TITLES = new ArrayList(Arrays.asList(new String[]{"Conversation", "Translator", "Speech to Text", "Real Time", "Notifications", "History"}));
        FEATURE_ICONS = new ArrayList(Arrays.asList(new Integer[]{Integer.valueOf(R.drawable.ic_conversation), Integer.valueOf(R.drawable.ic_translator), Integer.valueOf(R.drawable.ic_speech_to_text), Integer.valueOf(R.drawable.ic_real_time), Integer.valueOf(R.drawable.ic_notifications), Integer.valueOf(R.drawable.ic_history)}));
    }
}
