/*
 * Sets the app up at process start. It restores the saved night mode, then gives remote config a
 * 12-hour minimum fetch interval and defaults read from XML, and starts a fetch-then-activate
 * chain. It then starts the mobile ads setup at most once, reads the subscription state, and
 * builds the app open ad controller. Afterwards, activity callbacks record the started activity
 * for that controller, and preference changes to is_subscribed update isSubscribed.
 * getFirebaseRemoteConfig throws until onCreate has set firebaseRemoteConfig.
 */
package com.taldavan.voicetranslator.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import adsclient.ClientSettings;
import adsclient.InitializationListener;
import adsclient.InitializeRunnable;
import adsclient.MobileAdsSettingManager;
import adsclient.RequestConfigurationParcel;
import adsclient.SettingManagerProxy;

import com.google.firebase.FirebaseApp;

import adsclient.AdapterCreator;
import adsclient.AdExecutors;
import adsclient.Flags;
import adsclient.InitSwitch;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import adslog.AdsLogger;

import androidx.appcompat.app.AppCompatDelegate;

import ads.AppOpenAdManager;
import ads.RemoteConfigListener;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import di.AppComponent;

import lifecycle.AppLifecycleObserver;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.firebase.concurrent.FirebaseExecutors;

import com.google.android.gms.tasks.Tasks;

import callables.IndexedCallable;

import kotlin.jvm.internal.Intrinsics;

import configfetch.ConfigContainer;
import configfetch.ConfigFetchHandler;
import configfetch.ConfigMetadataClient;

import callbacks.AdStatusCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import settings.SettingsStore;

import com.google.android.gms.ads.RequestConfiguration;

import remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import remoteconfig.RemoteConfigComponent;

import continuations.ForResultContinuation;

import fetch.FetchContinuation;

import com.google.android.gms.tasks.Task;

public final class MainApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Created on the first call to getAppComponent and reused after that.
     */
    public AppComponent appComponent;
    /**
     * Built near the end of onCreate. onSharedPreferenceChanged builds it again only while it is
     * still null, and onActivityStarted ignores activities while it is null.
     */
    public AppOpenAdManager appOpenAdController;
    /**
     * The last activity started while the controller was not showing an ad; it stays null until
     * then.
     */
    public Activity currentActivity;
    /**
     * Seeded from SettingsStore in onCreate and rewritten whenever the is_subscribed preference
     * changes.
     */
    public boolean isSubscribed;
    public static boolean isAppOpenAdEnabled = true;
    public FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Read once in onCreate, right after the asynchronous fetch chain is started and not after it
     * completes, so a value fetched later does not change this flag.
     */
    public AtomicBoolean isOnResumeAppOpenAdEnabled;
    public static boolean isAppOpenAdShowing = false;
    public AdStatusCallback adStatusCallback;
    /**
     * The log tag comes from AppOpenAdManager's simple class name, not from this class.
     */
    public static final String TAG = AppOpenAdManager.class.getSimpleName();

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so that classes in secondary dex files can be loaded on platforms
        // without native multidex support.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // From here on, onActivityStarted sees every started activity, but it only records one
        // once appOpenAdController exists.
        registerActivityLifecycleCallbacks(this);

        SharedPreferences sharedPreferences = getSharedPreferences("voice_translator_preference", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(PREF_NAME, 0)");
        Intrinsics.checkNotNullExpressionValue(sharedPreferences.edit(), "sharedPreferences.edit()");

        // A missing key reads as 0, so a fresh install gets light mode. Any value other than 0, 1
        // or 2 leaves the default night mode unchanged.
        int selectedTheme = sharedPreferences.getInt("set_theme", 0);
        switch (selectedTheme) {
            case 0:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }

        // The app must be initialized first, because getInstance throws when no default app
        // exists.
        FirebaseApp.initializeApp(this);
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        // Takes the default remote config instance from the app's component runtime. Every remote
        // config step below, and the firebaseRemoteConfig field, use this same object.
        FirebaseRemoteConfig defaultRemoteConfig =
                firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultRemoteConfig, "getInstance()");
        this.firebaseRemoteConfig = defaultRemoteConfig;

        FirebaseRemoteConfigSettings.Builder configBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 12 hours converts to 43200 seconds. That value is never negative, so the else branch
        // always runs.
        long fetchInterval = TimeUnit.HOURS.toSeconds(12);
        if (fetchInterval < 0) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + fetchInterval + " is an invalid argument");
        } else {
            configBuilder.minimumFetchInterval = fetchInterval;
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(configBuilder);

            IndexedCallable settingsCallable = new IndexedCallable(defaultRemoteConfig, 2, configSettings);

            // The callable built from these settings runs on the remote config executor. Its task
            // is not kept, so none of the steps below wait for it.
            Tasks.call(defaultRemoteConfig.executor, settingsCallable);

            Context context = defaultRemoteConfig.context;
            // Collects key/value pairs from the defaults XML. If resources are missing or parsing
            // fails, the map stays empty or holds only part of the file, and it is still stored
            // below.
            HashMap defaultsAsMap = new HashMap();

            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    // entryName is the tag whose text comes next, and key and value hold one entry
                    // until its closing entry tag. For example, an entry with key k and value v
                    // sets key to k, then value to v, and the closing entry tag puts k=v into the
                    // map.
                    XmlPullParser parser = resources.getXml(R.xml.remote_config_defaults);
                    String entryName = null;
                    String key = null;
                    String value = null;
                    for (
                            int eventType = parser.getEventType();
                            eventType != XmlPullParser.END_DOCUMENT;
                            eventType = parser.next()
                    ) {
                        if (eventType == XmlPullParser.START_TAG) {
                            entryName = parser.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            // Every closing tag clears entryName, so text after a key tag ends is
                            // not read as a key. An entry missing its key or value is skipped, and
                            // both are reset either way. A repeated key overwrites the earlier one
                            // in the map.
                            if (parser.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaultsAsMap.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            entryName = null;
                        } else if (eventType == XmlPullParser.TEXT && entryName != null) {
                            // Text inside any tag other than key or value only logs a warning.
                            switch (entryName) {
                                case "key":
                                    key = parser.getText();
                                    break;
                                case "value":
                                    value = parser.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                    }
                }
            } catch (XmlPullParserException exception) {
                // Parse errors are only logged. Entries read before the error stay in
                // defaultsAsMap and are still stored below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", exception);
            } catch (IOException exception) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", exception);
            }

            try {
                Date fetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
                JSONArray configChanges = new JSONArray();
                JSONObject activeConfigs = new JSONObject();
                JSONObject defaultsJson = new JSONObject(defaultsAsMap);
                // Wraps the defaults in a ConfigContainer with the fixed defaults fetch time and
                // empty change and active-config lists, then writes it to the defaults cache. The
                // write is asynchronous and nothing waits for it.
                ConfigContainer defaultsContainer = new ConfigContainer(defaultsJson, fetchTime, configChanges, activeConfigs, 0L);
                defaultRemoteConfig.defaultConfigsCache.put(defaultsContainer)
                        .onSuccessTask(FirebaseExecutors.directExecutor(), new ForResultContinuation(1));
            } catch (JSONException exception) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
                Tasks.forResult(null);
            }

            ConfigFetchHandler fetchHandler = defaultRemoteConfig.fetchHandler;
            ConfigMetadataClient fetchMetadata = fetchHandler.frcMetadata;
            fetchMetadata.getClass();
            // The fetch uses the interval stored in the metadata, or the handler's default if none
            // is stored, not the local fetchInterval computed above.
            long minimumFetchInterval = fetchMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            // Works on a copy, so adding the fetch-type header leaves the handler's own header map
            // unchanged.
            HashMap headers = new HashMap(fetchHandler.customHttpHeaders);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");

            Task fetchedConfigsTask = fetchHandler.fetchedConfigsCache.get();
            FetchContinuation fetchCallable = new FetchContinuation(fetchHandler, minimumFetchInterval, headers);
            // The fetch starts on the handler's executor only after the cached fetched configs
            // have been read. Activation runs only if the fetch succeeds, and RemoteConfigListener
            // is called on completion whether the chain succeeds or fails.
            Task fetchTask = fetchedConfigsTask.continueWithTask(fetchHandler.executor, fetchCallable)
                    .onSuccessTask(FirebaseExecutors.directExecutor(), new ForResultContinuation(0));

            ActivateContinuation activateContinuation = new ActivateContinuation(defaultRemoteConfig);
            fetchTask.onSuccessTask(defaultRemoteConfig.executor, activateContinuation)
                    .addOnCompleteListener(new RemoteConfigListener(this));

            MobileAdsSettingManager mobileAdsManager = MobileAdsSettingManager.getInstance();

            // If another initialization is in progress or has finished, the labeled block is left
            // early: ads setup is skipped and onCreate goes on to the subscription step.
            adsInitialization:
            {
                synchronized (mobileAdsManager.lock) {
                    if (mobileAdsManager.initializing) {
                        break adsInitialization;
                    } else if (mobileAdsManager.initialized) {
                        break adsInitialization;
                    } else {
                        // Set under the lock, so only one caller gets past this point.
                        mobileAdsManager.initializing = true;
                    }
                }

                // Mobile Ads initialization
                synchronized (mobileAdsManager.settingManagerLock) {
                    try {
                        // A RemoteException anywhere from creating the setting manager through
                        // setting the adapter creator is logged, and setup still continues with
                        // Flags.load.
                        mobileAdsManager.createSettingManager(this);
                        ((SettingManagerProxy) mobileAdsManager.settingManager).setInitializationListener(new InitializationListener(mobileAdsManager));
                        ((SettingManagerProxy) mobileAdsManager.settingManager).setAdapterCreator(new AdapterCreator());

                        RequestConfiguration config = (RequestConfiguration) mobileAdsManager.requestConfiguration;
                        // The request configuration is forwarded only when either tag differs from
                        // -1. A failure there is logged without stopping the rest of the setup.
                        if (config.childDirectedTag != -1 || config.underAgeTag != -1) {
                            try {
                                ((SettingManagerProxy) mobileAdsManager.settingManager).setRequestConfiguration(new RequestConfigurationParcel(config));
                            } catch (RemoteException exception) {
                                AdsLogger.warn("Unable to set request configuration parcel.", exception);
                            }
                        }
                    } catch (RemoteException exception) {
                        AdsLogger.error("MobileAdsSettingManager initialization failed", exception);
                    }

                    // Loaded here, before the INIT_ON_BACKGROUND_THREAD reads below.
                    Flags.load(this);

                    // Picks where initialization runs. The first executor is used when its
                    // condition and INIT_ON_BACKGROUND_THREAD both hold, then the second under
                    // the same flag. Otherwise it runs synchronously on this thread, blocking
                    // onCreate.
                    threadSelection:
                    {
                        if ((Boolean) InitSwitch.THREAD_POOL.value()) {
                            if ((Boolean) ClientSettings.instance.flags.getValue(Flags.INIT_ON_BACKGROUND_THREAD)) {
                                AdsLogger.info("Initializing on bg thread");
                                AdExecutors.THREAD_POOL.execute(new InitializeRunnable(mobileAdsManager, this, 0));
                                break threadSelection;
                            }
                        }

                        if ((Boolean) InitSwitch.SERIAL.value()) {
                            if ((Boolean) ClientSettings.instance.flags.getValue(Flags.INIT_ON_BACKGROUND_THREAD)) {
                                AdExecutors.SERIAL.execute(new InitializeRunnable(mobileAdsManager, this, 1));
                                break threadSelection;
                            }
                        }

                        AdsLogger.info("Initializing on calling thread");
                        mobileAdsManager.initializeOnCallingThread(this);
                    }
                }
            }

            // getAppComponent never returns null, because it builds a component when the field is
            // empty. Only the settings store can be missing here.
            AppComponent appComponent = getAppComponent();
            Boolean subscribed = null;
            if (appComponent != null) {
                SettingsStore settings = appComponent.settingsStore;
                if (settings != null) {
                    subscribed = settings.isSubscribed();
                }
            }
            // Throws a NullPointerException when the settings store is missing. onCreate then
            // stops before the ad controller, observer and preference listener are set up.
            Intrinsics.checkNotNull(subscribed);
            this.isSubscribed = subscribed;

            // Built for every user here, whether subscribed or not.
            this.appOpenAdController = new AppOpenAdManager(this);

            FirebaseRemoteConfig remoteConfig = this.firebaseRemoteConfig;
            if (remoteConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                throw null;
            }

            // Seeded with the value remote config reports at this moment, from the active config
            // or the defaults.
            this.isOnResumeAppOpenAdEnabled = new AtomicBoolean(remoteConfig.getBoolean("onResume_AppOpen"));

            // Watches process-level foreground and background changes through
            // ProcessLifecycleOwner, with this application passed to the observer.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(3, this));

            // Registered last, so changes written during onCreate are not delivered. Later writes
            // to is_subscribed update isSubscribed.
            if (appComponent != null) {
                SettingsStore settings = appComponent.settingsStore;
                if (settings != null) {
                    SharedPreferences prefs = settings.preferences;
                    if (prefs != null) {
                        prefs.registerOnSharedPreferenceChangeListener(this);
                    }
                }
            }
        }
    }

    /**
     * Builds the component on the first call and returns the same instance after that.
     */
    public final AppComponent getAppComponent() {
        if (this.appComponent == null) {
            this.appComponent = new AppComponent(this);
        }
        return this.appComponent;
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreate has set the field.
     */
    public final FirebaseRemoteConfig getFirebaseRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = this.firebaseRemoteConfig;
        if (remoteConfig != null) {
            return remoteConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
        throw null;
    }

    /**
     * The lifecycle callbacks other than onActivityStarted only check their arguments for null.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // No activity is recorded until onCreate has created the controller.
        AppOpenAdManager appOpenAdControllerValue = this.appOpenAdController;
        if (appOpenAdControllerValue != null) {
            // Only track activities while no app open ad is on screen
            if (!appOpenAdControllerValue.showing) {
                this.currentActivity = activity;
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");

        // Other keys are ignored. A null key, which newer Android versions send when preferences
        // are cleared, also fails this match.
        if (Intrinsics.areEqual(key, "is_subscribed")) {
            // A removed key reads as false, which counts as not subscribed.
            this.isSubscribed = sharedPreferences.getBoolean(key, false);

            if (!this.isSubscribed) {
                AtomicBoolean onResumeFlag = this.isOnResumeAppOpenAdEnabled;
                boolean isOnResumeEnabled = false;
                if (onResumeFlag != null) {
                    isOnResumeEnabled = onResumeFlag.get();
                }
                // Rebuilds the controller only when it is missing and the onResume flag read in
                // onCreate was true; a null flag counts as false. For example, flag true and
                // controller null creates a new controller, while flag false does nothing.
                if (isOnResumeEnabled && this.appOpenAdController == null) {
                    this.appOpenAdController = new AppOpenAdManager(this);
                }
            }
        }
    }
}
