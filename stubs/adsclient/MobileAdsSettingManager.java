package adsclient;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;

/**
 * Stands in for Google Mobile Ads' internal settings manager, the singleton behind
 * MobileAds.initialize: it keeps whether initialization is under way or done, the settings manager
 * that initializes, and the request configuration (nothing set).
 */
public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public SettingManagerProxy settingManager;
    public RequestConfiguration requestConfiguration = new RequestConfiguration();

    private MobileAdsSettingManager() {
    }

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** Makes the settings manager, once. */
    public void createSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManagerProxy();
        }
    }

    public void initializeOnCallingThread(Context context) {
        settingManager.initialize(context);
    }
}
