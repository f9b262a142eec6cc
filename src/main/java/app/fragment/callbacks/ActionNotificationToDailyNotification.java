/*
 * Describes one navigation step from the notification screen to the daily notification activity,
 * passing a word, its language and a from-menu flag. Navigation reads getActionId and
 * getArguments. The only constructor fixes the flag to true, so instances differ only by word and
 * language.
 */
package app.fragment.callbacks;

import android.os.Bundle;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionNotificationToDailyNotification implements NavDirections {

    public final String word;
    public final String language;
    public final boolean fromMenu;
    /**
     * Fixed at construction and not part of equals, hashCode or toString.
     */
    public final int actionId;

    public ActionNotificationToDailyNotification(String word, String language) {
        this.word = word;
        this.language = language;
        this.fromMenu = true;
        this.actionId = R.id.action_notification_fragment_to_daily_notification_activity;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The keys "word", "language" and "from_menu" must match the argument names the
        // destination reads.
        bundle.putString("word", word);
        bundle.putString("language", language);
        bundle.putBoolean("from_menu", fromMenu);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ActionNotificationToDailyNotification)) {
            return false;
        } else {
            ActionNotificationToDailyNotification other = (ActionNotificationToDailyNotification) obj;
            if (!Intrinsics.areEqual(this.word, other.word)) {
                return false;
            } else if (!Intrinsics.areEqual(this.language, other.language)) {
                return false;
            } else if (this.fromMenu != other.fromMenu) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (language + word * 31) * 31 + flag. For word "a" (97), language
        // "b" (98) and fromMenu true: 97 * 31 = 3007, (98 + 3007) * 31 = 96255, and adding 1 gives
        // 96256. Unlike equals, it calls hashCode on both strings directly, so both must be
        // non-null here.
        int wordHash = this.word.hashCode() * 31;
        int combined = (this.language.hashCode() + wordHash) * 31;
        int flag = this.fromMenu ? 1 : 0;
        return combined + (flag != 0 ? 1 : flag);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionNotificationFragmentToDailyNotificationActivity(word=").append(this.word).append(", language=").append(this.language).append(", fromMenu=");
        return sb.append(this.fromMenu).append(")").toString();
    }
}
