package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's own preferences ("voice_translator_preference"): the theme and the languages each screen
 * last used, read through sharedPreferences and written through editor.
 */
public final class AppPreferences {
    public static final String PREF_NAME = "voice_translator_preference";
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(PREF_NAME, 0)");
        this.sharedPreferences = sharedPreferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
        this.editor = editor;
    }

    /** The translator's input language, as a position in the language list. */
    public final void setFirstLanguageIndex(int index) {
        editor.putInt("user_selected_first_language_translator_v1", index).apply();
    }

    /** The translator's output language, as a position in the language list. */
    public final void setSecondLanguageIndex(int index) {
        editor.putInt("user_selected_second_language_translator_v1", index).apply();
    }
}
