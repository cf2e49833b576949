package app.executor;

import java.util.concurrent.Executor;

// The executors handed to the AdServices calls; each runs the callback on the calling thread.
public final class TypedExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
