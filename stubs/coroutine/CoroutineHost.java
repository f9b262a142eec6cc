package coroutine;

import kotlin.coroutines.CoroutineContext;

/** Stands in for kotlinx.coroutines' CoroutineScope: getContext is its coroutine context. */
public interface CoroutineHost {
    CoroutineContext getContext();
}
