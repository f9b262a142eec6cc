/*
 * Handles a choice in the theme dialog's radio group. Each of the three known radio ids writes a
 * number under the "set_theme" preference key, switches AppCompat's default night mode and then
 * closes the dialog. The fragment's preferences must be set before a choice is made.
 */
package app.fragment.callbacks;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.fragment.HomeFragment;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;
import app.prefs.AppPreferences;

// Saves the chosen theme and applies it as the default night mode.
public final class ThemeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public ThemeChangeListener(HomeFragment fragment, AlertDialog alertDialog) {
        this.fragment = fragment;
        this.alertDialog = alertDialog;
    }

    public final HomeFragment fragment;
    public final AlertDialog alertDialog;

    /**
     * rb_light stores 0 with MODE_NIGHT_NO, rb_dark stores 1 with MODE_NIGHT_YES, and
     * rb_system_default stores 2 with MODE_NIGHT_FOLLOW_SYSTEM.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        HomeFragment fragment = this.fragment;
        AlertDialog alert = this.alertDialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(alert, "$alert");
        SharedPreferences.Editor editor;

        if (checkedId == R.id.rb_light) {
            AppPreferences preferences = fragment.preferences;
            // A null preferences field throws before anything is saved or applied.
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }

            editor = preferences.editor;
            editor.putInt("set_theme", 0);
            // apply writes the preference asynchronously, so the night mode change does not wait
            // for the disk.
            editor.apply();
            // setDefaultNightMode applies app-wide and may recreate running activities so they
            // show the new theme.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        } else if (checkedId == R.id.rb_dark) {
            AppPreferences preferences = fragment.preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }

            editor = preferences.editor;
            editor.putInt("set_theme", 1);
            editor.apply();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);


        } else if (checkedId == R.id.rb_system_default) {
            AppPreferences preferences = fragment.preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }

            editor = preferences.editor;
            editor.putInt("set_theme", 2);
            editor.apply();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            return;
        }


        // Reached only after one of the three known ids. Any other id returns early and leaves the
        // dialog open.
        alert.dismiss();
    }
}
