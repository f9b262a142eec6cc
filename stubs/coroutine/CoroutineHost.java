package coroutine;

import kotlin.coroutines.CoroutineContext;

/** Stands in for kotlinx.coroutines' CoroutineScope under the shrunk name the code uses: getContext is its coroutine context. */
public interface CoroutineHost {
    CoroutineContext getContext();
}
