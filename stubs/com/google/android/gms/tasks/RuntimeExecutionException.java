package com.google.android.gms.tasks;

/** Stands in for Play services' RuntimeExecutionException: getResult() of a failed task throws it. */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
