package coroutine;

import kotlin.coroutines.CoroutineContext;

/** Stands in for kotlinx.coroutines' Job (an element of a coroutine context). */
public interface JobHandle extends CoroutineContext.Element {
    /** The key of the job in a coroutine context (kotlinx.coroutines' Job.Key). */
    CoroutineContext.Key<JobHandle> KEY = new CoroutineContext.Key<JobHandle>() {
    };
}
