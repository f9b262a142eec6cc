/*
 * On process start, onCreate runs a one-time ad settings setup, creates the static history
 * repository, builds the Room database singleton and loads the stored subscription flag into a
 * LiveData. setSubscribed keeps that LiveData and the "is_subscribed" preference in step.
 * attachBaseContext installs MultiDex before onCreate runs, and setSubscribed needs onCreate to
 * have set preferences and subscriptionState first.
 */
package com.telmetia.speakandtranslate.application;

import android.content.Context;
import android.os.RemoteException;

import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.internal.ads.k0_2;
import com.telmetia.speakandtranslate.database.RoomDatabase;

import data.HistoryRepository;

import h.a_2;

import java.util.Objects;

import prefs.AppPreferences;

import x5.fi;
import x5.kt;
import x5.ml;
import x5.rl;
import x5.vr0;

public class MainApplication extends MultiDexApplication {

    /**
     * Static so other classes can reach the repository without a context; it is null until
     * onCreate assigns it.
     */
    public static HistoryRepository helper;

    public static int counter;

    public MutableLiveData<Boolean> subscriptionState;
    public AppPreferences preferences;

    /**
     * Writes only when the value differs from the stored one: stored false and a call with true
     * posts true and saves true, while a second call with true does nothing. postValue lets
     * callers on any thread use it, and apply saves without blocking.
     */
    public void setSubscribed(boolean isSubscribed) {
        if (isSubscribed != preferences.sharedPreferences.getBoolean("is_subscribed", false)) {
            subscriptionState.postValue(isSubscribed);
            preferences.editor.putBoolean("is_subscribed", isSubscribed);
            preferences.editor.apply();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Mobile Ads SDK initialization
        k0_2 settingManager = k0_2.a();
        // The block runs only while both d and e are false, and d is set at once under the lock on
        // b, so a later entry skips the whole setup.
        synchronized (settingManager.b) {
            if (!settingManager.d && !settingManager.e) {
                settingManager.d = true;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    if (vr0.r == null) {
                        vr0.r = new vr0(12);
                    }
                    vr0.r.s(this, null);
                    settingManager.c(this);
                    settingManager.c.F0(new kt());
                    settingManager.c.c();
                    settingManager.c.x0(null, new t5.b_2<>(null));
                    Objects.requireNonNull(settingManager.f);
                    Objects.requireNonNull(settingManager.f);
                    rl.a(this);
                    ml<Boolean> flag = rl.c3;
                    if (!fi.d.c.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        a_2.p("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new vr0(settingManager);
                    }
                } catch (RemoteException e) {
                    // A RemoteException is only logged, and the application continues to start
                    // without it.
                    a_2.t("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        helper = new HistoryRepository(this);
        // Builds the RoomDatabase singleton with the application context during startup; the
        // result of getAll is not kept.
        RoomDatabase.getInstance(this).historyDao().getAll();

        preferences = new AppPreferences(this);
        subscriptionState = new MutableLiveData<>();
        // setValue rather than postValue because onCreate runs on the main thread, so observers
        // see the stored flag at once (false when the key is absent).
        subscriptionState.setValue(preferences.sharedPreferences.getBoolean("is_subscribed", false));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super.attachBaseContext so classes in secondary dex files can be loaded
        // before onCreate.
        MultiDex.install(this);
    }
}
