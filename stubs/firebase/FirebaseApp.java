package firebase;

import android.content.Context;

import remoteconfig.RemoteConfigComponent;

/**
 * Stands in for Firebase's FirebaseApp under the shrunk name that the decompiled start-up uses: it
 * hands on to the FirebaseApp stand-in, and its componentRuntime gives the app's components (the
 * remote-config component is the only one).
 */
public final class FirebaseApp {
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        com.google.firebase.FirebaseApp.initializeApp(context);
        return new FirebaseApp();
    }

    public static FirebaseApp getInstance() {
        com.google.firebase.FirebaseApp.getInstance();
        return new FirebaseApp();
    }

    /** An app here is never deleted. */
    public void checkNotDeleted() {
    }

    /** Stands in for Firebase's internal ComponentRuntime: gives a component by its class. */
    public static final class ComponentRuntime {
        private final RemoteConfigComponent remoteConfigComponent = new RemoteConfigComponent();

        public <T> T get(Class<T> type) {
            return type.cast(remoteConfigComponent);
        }
    }
}
