package configfetch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * Stands in for Firebase Remote Config's internal ConfigContainer: one set of configs, by key.
 * Without a server the fetch time, experiments, personalization metadata and template version have
 * no use, so only the configs are kept.
 */
public final class ConfigContainer {
    /** The fetch time given to defaults, which were never fetched. */
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    private final JSONObject configs;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata,
            long templateVersion) throws JSONException {
        this.configs = new JSONObject(configs.toString());
    }

    public JSONObject getConfigs() {
        return configs;
    }
}
