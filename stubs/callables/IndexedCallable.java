package callables;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

/**
 * Stands in for Firebase Remote Config's internal callables, merged into one class. Kind 2, the
 * only one the program makes, stores the settings (the minimum interval between fetches) in the
 * remote config's metadata.
 */
public final class IndexedCallable implements Callable<Void> {
    private final FirebaseRemoteConfig remoteConfig;
    private final FirebaseRemoteConfigSettings settings;

    public IndexedCallable(FirebaseRemoteConfig remoteConfig, int kind, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.frcMetadata.setConfigSettings(settings.getMinimumFetchIntervalInSeconds());
        return null;
    }
}
