package com.google.android.gms.tasks;

/** Stands in for Play services' Tasks: makes a task that is already complete, with a result or an exception. */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<>(null, e);
    }
}
