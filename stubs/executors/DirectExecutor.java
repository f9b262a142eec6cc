package executors;

import java.util.concurrent.Executor;

/** Stands in for Firebase's direct executor under its shrunk name: runs each command at once, on the calling thread. */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
