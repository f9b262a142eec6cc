package com.google.android.gms.tasks;

/** Stands in for Play services' SuccessContinuation: makes the next task from a task's result. */
public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
