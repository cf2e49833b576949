package app.executor;

import java.util.concurrent.Executor;

/**
 * The static executors of AppTaskExecutor: mode 0 posts to the main thread, mode 1 runs on the
 * disk IO threads.
 */
public final class ModeExecutor implements Executor {
    public final int mode;

    public ModeExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                AppTaskExecutor.getInstance().postToMainThread(runnable);
                return;
            default:
                AppTaskExecutor.getInstance().executeOnDiskIo(runnable);
                return;
        }
    }
}
