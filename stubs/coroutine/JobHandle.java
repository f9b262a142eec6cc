package coroutine;

import kotlin.coroutines.CoroutineContext;

/** Stands in for kotlinx.coroutines' Job (an element of a coroutine context) under the shrunk name the code uses. */
public interface JobHandle extends CoroutineContext.Element {
}
