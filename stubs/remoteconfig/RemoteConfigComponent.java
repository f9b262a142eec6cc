package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Stands in for Firebase Remote Config's internal RemoteConfigComponent, which keeps the remote
 * configs of the app: the default one is the same object as FirebaseRemoteConfig.getInstance().
 */
public final class RemoteConfigComponent {
    public FirebaseRemoteConfig getDefault() {
        return FirebaseRemoteConfig.getInstance();
    }
}
