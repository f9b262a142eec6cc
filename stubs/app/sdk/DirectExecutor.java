package app.sdk;

import java.util.concurrent.Executor;

/** Stands in for ML Kit's internal direct executor under the name the code uses: runs each command at once, on the calling thread. */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
