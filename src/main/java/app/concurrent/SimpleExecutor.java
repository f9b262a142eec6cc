package app.concurrent;

import java.util.concurrent.Executor;

// Kind 0 runs each task on a new thread; any other kind runs it on the calling thread.
public final class SimpleExecutor implements Executor {

    public final int kind;

    public SimpleExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            // Starts a new thread for every task, with no pooling and no limit.
            case 0:
                new Thread(command).start();

                break;
            default:
                // Runs synchronously, so exceptions propagate to the caller.
                command.run();
                break;
        }
    }
}
