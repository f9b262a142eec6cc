package com.taldavan.voicetranslator.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.FirebaseApp;

import com.google.android.gms.ads.MobileAds;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import androidx.appcompat.app.AppCompatDelegate;

import ads.AppOpenAdManager;
import ads.RemoteConfigListener;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import di.AppComponent;

import lifecycle.AppLifecycleObserver;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import util.Preconditions;

import callbacks.AdStatusCallback;

import settings.SettingsStore;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * Application entry point. It applies the saved theme, loads remote config defaults and starts a
 * fetch, starts Mobile Ads at most once, and tracks activities and the subscription preference for
 * app open ads.
 */
public final class MainApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks,
        SharedPreferences.OnSharedPreferenceChangeListener {

    public AppComponent appOpenAdManager;
    public AppOpenAdManager appOpenAdController;
    public Activity currentActivity;
    public boolean isSubscribed;
    public static boolean isAppOpenAdEnabled = true;
    public FirebaseRemoteConfig firebaseRemoteConfig;
    public AtomicBoolean isOnResumeAppOpenAdEnabled;
    public static boolean isAppOpenAdShowing = false;
    public AdStatusCallback adStatusCallback;
    public static final String TAG = AppOpenAdManager.class.getSimpleName();

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so secondary dex files are loaded before onCreate touches any
        // class in them.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        SharedPreferences sharedPreferences = getSharedPreferences("voice_translator_preference", 0);
        Preconditions.checkNotNullExpressionValue("context.getSharedPreferences(PREF_NAME, 0)", sharedPreferences);
        Preconditions.checkNotNullExpressionValue("sharedPreferences.edit()", sharedPreferences.edit());

        // Stored theme codes map to AppCompat night modes: 0 to 1 (light), 1 to 2 (dark), 2 to -1
        // (follow system). Any other value leaves the night mode unchanged.
        int selectedTheme = sharedPreferences.getInt("set_theme", 0);
        switch (selectedTheme) {
            case 0:
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(2);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(-1);
                break;
        }

        // The app must be initialized before getInstance, which fails for an uninitialized default
        // app.
        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig firebaseRemoteConfig1 = FirebaseRemoteConfig.getInstance();
        Preconditions.checkNotNullExpressionValue("getInstance()", firebaseRemoteConfig1);
        this.firebaseRemoteConfig = firebaseRemoteConfig1;

        FirebaseRemoteConfigSettings.Builder configBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 12 hours is 43,200 seconds. The non-negative guard below always passes for this
        // constant.
        long fetchInterval = TimeUnit.HOURS.toSeconds(12);
        if (fetchInterval < 0) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + fetchInterval + " is an invalid argument");
        } else {
            configBuilder.setMinimumFetchIntervalInSeconds(fetchInterval);
            FirebaseRemoteConfigSettings configSettings = configBuilder.build();

            // The settings are applied asynchronously and the returned task is not awaited.
            firebaseRemoteConfig1.setConfigSettingsAsync(configSettings);

            // The defaults XML is a list of entry elements, each with key and value children.
            firebaseRemoteConfig1.setDefaultsAsync(R.xml.remote_config_defaults);

            // RemoteConfigListener is called on any completion, success or failure.
            firebaseRemoteConfig1.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(this));

            // Mobile Ads initialization
            MobileAds.initialize(this);

            AppComponent appOpenAdManager2 = getAppOpenAdManager();
            Boolean subscribed = null;
            if (appOpenAdManager2 != null) {
                SettingsStore settings = appOpenAdManager2.settingsStore;
                if (settings != null) {
                    Boolean isActive = settings.isSubscribed();
                    subscribed = isActive;
                }
            }
            // Throws unless the settings store yields a subscription value. After this,
            // onSharedPreferenceChanged keeps the field current.
            Preconditions.checkNotNull(subscribed);
            boolean isSubscribedValue = subscribed;
            this.isSubscribed = isSubscribedValue;

            // The controller is created whether or not the user is subscribed.
            AppOpenAdManager newAppOpenAdController = new AppOpenAdManager(this);
            this.appOpenAdController = newAppOpenAdController;

            FirebaseRemoteConfig remoteConfig2 = this.firebaseRemoteConfig;
            if (remoteConfig2 == null) {
                Preconditions.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                throw null;
            }

            // The fetch above is asynchronous, so this read does not wait for it.
            boolean isAppOpenAdAllowed = remoteConfig2.getBoolean("onResume_AppOpen");
            AtomicBoolean isOnResumeEnabled = new AtomicBoolean(isAppOpenAdAllowed);
            this.isOnResumeAppOpenAdEnabled = isOnResumeEnabled;

            ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(3, this));

            // Registration is skipped if the store or its preferences are null, and then
            // isSubscribed is never refreshed.
            AppComponent appOpenAdManager3 = getAppOpenAdManager();
            if (appOpenAdManager3 != null) {
                SettingsStore settings2 = appOpenAdManager3.settingsStore;
                if (settings2 != null) {
                    SharedPreferences prefs = settings2.preferences;
                    if (prefs != null) {
                        prefs.registerOnSharedPreferenceChangeListener(this);
                    }
                }
            }
        }
    }

    /**
     * Creates the component on first use and returns the same instance afterwards.
     */
    public final AppComponent getAppOpenAdManager() {
        if (this.appOpenAdManager == null) {
            this.appOpenAdManager = new AppComponent(this);
        }
        return this.appOpenAdManager;
    }

    /**
     * Throws if called before onCreate has assigned the config.
     */
    public final FirebaseRemoteConfig getFirebaseRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig2 = this.firebaseRemoteConfig;
        if (firebaseRemoteConfig2 != null) {
            return firebaseRemoteConfig2;
        }
        Preconditions.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
        throw null;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter("activity", activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Preconditions.checkNotNullParameter("activity", activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Preconditions.checkNotNullParameter("activity", activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Preconditions.checkNotNullParameter("activity", activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Preconditions.checkNotNullParameter("activity", activity);
        Preconditions.checkNotNullParameter("outState", outState);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Preconditions.checkNotNullParameter("activity", activity);
        // No activity is recorded until onCreate has created the controller.
        AppOpenAdManager appOpenAdControllerValue = this.appOpenAdController;
        if (appOpenAdControllerValue != null) {
            Boolean isShowing = null;
            if (appOpenAdControllerValue != null) {
                isShowing = appOpenAdControllerValue.showing;
            }
            Preconditions.checkNotNull(isShowing);
            // Only track activities while no app open ad is on screen
            if (!isShowing) {
                this.currentActivity = activity;
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Preconditions.checkNotNullParameter("activity", activity);
    }

    /**
     * Only the is_subscribed key is handled, and a missing value reads as false. A null key, as
     * sent when preferences are cleared, matches nothing and is ignored.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Preconditions.checkNotNullParameter("sharedPreferences", sharedPreferences);

        if (Preconditions.areEqual(key, "is_subscribed")) {
            boolean isCurrentlySubscribed = sharedPreferences.getBoolean(key, false);
            this.isSubscribed = isCurrentlySubscribed;

            // On losing a subscription, a controller is created only if on-resume app open ads are
            // enabled and none exists. Subscribing never removes an existing controller.
            if (!this.isSubscribed) {
                AtomicBoolean t = this.isOnResumeAppOpenAdEnabled;
                boolean isOnResumeEnabled = false;
                if (t != null) {
                    if (t == null) {
                        Preconditions.throwUninitializedPropertyAccessException("isOnResumeAppOpenAdEnabled");
                        throw null;
                    }

                    isOnResumeEnabled = t.get();
                }
                if (isOnResumeEnabled && this.appOpenAdController == null) {
                    this.appOpenAdController = new AppOpenAdManager(this);
                }
            }
        }
    }
}
