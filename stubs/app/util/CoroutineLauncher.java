package app.util;

import coroutine.CoroutineHost;

import kotlin.coroutines.CoroutineContext;

/**
 * Stands in for kotlinx.coroutines' launch (with its default-argument mask). The stand-in scopes
 * have no dispatcher, so the block runs at once on the caller's thread, as an undispatched start
 * does; the context and the mask pick nothing here.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static void launch(CoroutineHost scope, CoroutineContext context, Runnable block, int defaults) {
        block.run();
    }
}
