package com.google.android.gms.tasks;

/** Stands in for Play services' OnCompleteListener: told when a task completes, however it ended. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
