package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

/** Stands in for Firebase's FirebaseExecutors: the direct executor runs each command at once, on the calling thread. */
public final class FirebaseExecutors {
    private FirebaseExecutors() {
    }

    public static Executor directExecutor() {
        return DirectExecutor.INSTANCE;
    }

    private enum DirectExecutor implements Executor {
        INSTANCE;

        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}
