package com.google.firebase;

import android.content.Context;

import remoteconfig.RemoteConfigComponent;

/**
 * Stands in for Firebase's FirebaseApp, the default app only: initializing keeps the application
 * context that the other Firebase stand-ins read resources from. Each call keeps the latest
 * application's context, so a newly created application (as in each test) replaces the last.
 * Its componentRuntime gives the app's components (the remote-config component is the only one).
 */
public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        instance = new FirebaseApp(applicationContext != null ? applicationContext : context);
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** An app here is never deleted. */
    public void checkNotDeleted() {
    }

    /** Stands in for Firebase's ComponentRuntime: gives a component by its class. */
    public static final class ComponentRuntime {
        private final RemoteConfigComponent remoteConfigComponent = new RemoteConfigComponent();

        public <T> T get(Class<T> type) {
            return type.cast(remoteConfigComponent);
        }
    }
}
