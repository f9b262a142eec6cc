package com.google.firebase;

import android.content.Context;

/**
 * Stands in for Firebase's FirebaseApp, the default app only: initializing keeps the application
 * context that the other Firebase stand-ins read resources from. Each call keeps the latest
 * application's context, so a newly created application (as in each test) replaces the last.
 */
public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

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
}
