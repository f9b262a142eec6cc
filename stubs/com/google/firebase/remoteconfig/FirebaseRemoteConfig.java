package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.concurrent.FirebaseExecutors;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;

import configfetch.ConfigCacheClient;
import configfetch.ConfigContainer;
import configfetch.ConfigFetchHandler;
import configfetch.ConfigMetadataClient;

/**
 * Stands in for Firebase's FirebaseRemoteConfig with no server: it holds the defaults the app sets
 * from its XML (a defaultsMap of entry elements, each with a key and a value) in its defaults cache
 * and answers by key; a fetch completes at once with nothing new, so nothing is activated. A missing
 * key reads as false, 0 or "". There is one for the default app (a newly initialized app, as in each
 * test, gets a new one). The public fields are the internals that the application's start-up
 * reaches: its executor (which runs at once), context, defaults cache and fetch handler.
 */
public class FirebaseRemoteConfig {
    private static final Set<String> TRUE_VALUES = Set.of("1", "true", "t", "yes", "y", "on");
    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    public final Executor executor = FirebaseExecutors.directExecutor();
    public final Context context;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
        this.context = app.getApplicationContext();
        this.fetchHandler = new ConfigFetchHandler(new ConfigMetadataClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)), executor);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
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

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }
}
