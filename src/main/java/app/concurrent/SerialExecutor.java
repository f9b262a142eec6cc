/*
 * Serializes tasks onto a delegate in kinds 0 and 1: execute wraps each command in a TaskRunnable,
 * queues it under the lock and starts it only when nothing is active, and each wrapper calls
 * runNext when its command ends, so the delegate runs at most one of these commands at a time.
 * Kind 2 keeps no queue and reuses the same fields for its collaborators.
 */
package app.concurrent;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import app.tasks.CancelSignal;
import app.tasks.TaskCompletion;

// Kinds 0 and 1 run queued tasks one after another on the delegate; kind 2 forwards to the
// delegate and reports a rejected task to the waiting completion.
public final class SerialExecutor implements Executor {
    /**
     * Kinds 0 and 1: the wrapper now handed to the delegate, or null when idle; kind 2: the
     * completion that a rejected task is reported to.
     */
    public Object active;

    public final Object lock;

    public final int kind;

    public final Object queue;

    public final Executor delegate;

    public SerialExecutor(Executor executor, CancelSignal taskToWaitOn, CancelSignal taskToResolve, TaskCompletion completer) {
        kind = 2;
        this.delegate = executor;
        lock = taskToWaitOn;
        queue = taskToResolve;
        this.active = completer;
    }

    public SerialExecutor(Executor executor, int kind) {
        this.kind = kind;
        if(kind!=1){
            this.lock = new Object();
            this.queue = new ArrayDeque();
            this.delegate = executor;
        }else{
            // Only kind 1 null-checks the executor; both branches otherwise build the same lock,
            // queue and delegate.
            Intrinsics.checkNotNullParameter(executor, "executor");
            this.delegate = executor;
            this.queue = new ArrayDeque();
            this.lock = new Object();
        }
    }

    private void enqueue(Runnable runnable){
        Intrinsics.checkNotNullParameter(runnable, "command");
        synchronized(this.lock) {
            ((ArrayDeque<Object>)this.queue).offer(new TaskRunnable(this, runnable));
            // A busy executor only queues here; the running wrapper's runNext starts this task
            // later.
            if (this.active == null) {
                this.runNext();
            }
        }
    }

    private final void scheduleNextLocked() {
        synchronized(this.lock) {
            Runnable next = (Runnable)((ArrayDeque)this.queue).poll();
            this.active = next;
            if (next != null) {
                this.delegate.execute(next);
            }
        }
    }

    /**
     * execute reaches this while it still holds the lock; Java monitors are reentrant, so the
     * nested synchronized does not block. An empty queue sets active to null, which marks the
     * executor idle.
     */
    public final void runNext() {
        switch (this.kind) {
            case 0:
                synchronized(this.lock) {
                    Runnable next = (Runnable)((Queue)this.queue).poll();
                    this.active = next;
                    if (next != null) {
                        this.delegate.execute(next);
                    }
                    return;
                }
            default:
                scheduleNextLocked();
                return;
        }
    }

    @Override
    public final void execute(final Runnable runnable) {
        switch (this.kind) {
            case 0:
                synchronized(this.lock) {
                    ((Queue)this.queue).add(new TaskRunnable(this, 0, runnable));
                    if (this.active == null) {
                        runNext();
                    }
                    return;
                }
            case 1:
                enqueue(runnable);
                break;
            default:
                Executor target = this.delegate;
                CancelSignal taskToWaitOn = (CancelSignal)lock;
                CancelSignal taskToResolve = (CancelSignal)queue;
                TaskCompletion completer = (TaskCompletion)active;

                try {
                    target.execute(runnable);
                } catch (RuntimeException e) {
                    // If the delegate throws on submit, a requested wait signal fires the resolve
                    // signal, otherwise the completion fails with the exception; either way the
                    // exception is rethrown to the caller.
                    if (taskToWaitOn.isRequested()) {
                        taskToResolve.trigger();
                    } else {
                        completer.setException(e);
                    }

                    throw e;
                }
                break;
        }
    }

}
