package androidx.lifecycle;

import coroutine.JobHandle;

import kotlin.coroutines.CoroutineContext;

/** Stands in for kotlinx.coroutines' Job key under the shrunk name the code uses (x0.I). */
public final class x0 {
    public static final CoroutineContext.Key<JobHandle> I = new CoroutineContext.Key<JobHandle>() {
    };

    private x0() {
    }
}
