package coroutine;

import kotlin.coroutines.CoroutineContext;

/** Stands in for kotlinx.coroutines' Job (an element of a coroutine context). */
public interface JobHandle extends CoroutineContext.Element {
}
