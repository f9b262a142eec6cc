package com.google.android.gms.tasks;

/** Stands in for Play services' Tasks: makes a task that is already complete. */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }
}
