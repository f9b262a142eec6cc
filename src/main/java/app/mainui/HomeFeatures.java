package app.mainui;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import java.util.ArrayList;

import collections.ArrayCollection;

public abstract class HomeFeatures {
    public static final ArrayList FEATURE_TITLES;
    public static final ArrayList FEATURE_ICONS;

    static {
        // Titles and icons are matched by index. Both lists must keep the same length and order
        // whenever a feature is added, removed or moved.
        FEATURE_TITLES = new ArrayList(new ArrayCollection(new String[]{"Conversation", "Translator", "Speech to Text", "Real Time", "Notifications", "History"}, true));
        FEATURE_ICONS = new ArrayList(new ArrayCollection(new Integer[]{Integer.valueOf(R.drawable.ic_conversation), Integer.valueOf(R.drawable.ic_translator), Integer.valueOf(R.drawable.ic_speech_to_text), Integer.valueOf(R.drawable.ic_real_time), Integer.valueOf(R.drawable.ic_notifications), Integer.valueOf(R.drawable.ic_history)}, true));
    }
}
