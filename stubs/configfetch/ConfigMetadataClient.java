package configfetch;

import android.content.SharedPreferences;

/**
 * Stands in for Firebase Remote Config's internal ConfigMetadataClient: frcMetadata is the
 * preferences file that keeps the settings (the minimum interval between fetches).
 */
public final class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }

    public void setConfigSettings(long minimumFetchIntervalInSeconds) {
        frcMetadata.edit().putLong("minimum_fetch_interval_in_seconds", minimumFetchIntervalInSeconds).apply();
    }
}
