package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import configfetch.ConfigCacheClient;
import configfetch.ConfigContainer;
import configfetch.ConfigFetchHandler;
import configfetch.ConfigMetadataClient;
import continuations.ForResultContinuation;
import executors.DirectExecutor;

/**
 * Stands in for Firebase's FirebaseRemoteConfig with no server: it holds the defaults the app sets
 * from its XML (a defaultsMap of entry elements, each with a key and a value) in its defaults cache
 * and answers by key; a fetch completes at once with nothing new, so nothing is activated. A missing
 * key reads as false, 0 or "". There is one for the default app (a newly initialized app, as in each
 * test, gets a new one). The public fields are the internals that the application's start-up
 * reaches: its executor (which runs at once), context, defaults cache and fetch handler.
 */
public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final Set<String> TRUE_VALUES = Set.of("1", "true", "t", "yes", "y", "on");
    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    public final Executor executor = DirectExecutor.INSTANCE;
    public final Context context;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
        this.context = app.getApplicationContext();
        this.fetchHandler = new ConfigFetchHandler(new ConfigMetadataClient(context.getSharedPreferences("frc_firebase_settings", 0)), executor);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    /** Keeps the settings in the metadata; they only pace fetches from a server, which the stand-in has not. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        fetchHandler.frcMetadata.setConfigSettings(settings.getMinimumFetchIntervalInSeconds());
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with the entries of the XML resource. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        String tag = null;
        String key = null;
        String value = null;
        try {
            XmlResourceParser parser = context.getResources().getXml(resourceId);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, "Could not read the defaults XML.", e);
        }
        try {
            ConfigContainer container = new ConfigContainer(new JSONObject(defaults), ConfigContainer.DEFAULTS_FETCH_TIME, new JSONArray(), new JSONObject(), 0L);
            return defaultConfigsCache.put(container).onSuccessTask(DirectExecutor.INSTANCE, new ForResultContinuation(1));
        } catch (JSONException e) {
            Log.e(TAG, "The provided defaults map could not be processed.", e);
            return Tasks.forResult(null);
        }
    }

    /** There is no server, so nothing is fetched and nothing new is activated (the result is false). */
    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    /** Nothing is ever fetched, so there is nothing to activate (the result is false). */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** The default for the key, from the defaults cache. */
    private String value(String key) {
        ConfigContainer defaults = defaultConfigsCache.getBlocking();
        return defaults != null ? defaults.getConfigs().optString(key, null) : null;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && TRUE_VALUES.contains(value.trim().toLowerCase(Locale.ROOT));
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(value(key).trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(value(key).trim());
        } catch (RuntimeException e) {
            return 0.0;
        }
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }
}
