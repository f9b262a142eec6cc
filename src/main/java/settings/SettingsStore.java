package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The subscription settings: the "subscription_preference" preferences, whose is_subscribed key the
 * billing component writes from what billing reports. Screens listen to these preferences to turn
 * their ads off and on.
 */
public final class SettingsStore {
    public static final String PREF_NAME = "subscription_preference";
    public final SharedPreferences preferences;

    public SettingsStore(Context context) {
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public final Boolean isSubscribed() {
        return preferences.getBoolean("is_subscribed", false);
    }

    /** Writes only a change, so listeners hear of real changes (not a first "false"). */
    public final void setSubscribed(boolean subscribed) {
        if (subscribed == isSubscribed()) return;
        preferences.edit().putBoolean("is_subscribed", subscribed).apply();
    }
}
