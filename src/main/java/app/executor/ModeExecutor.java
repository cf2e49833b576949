package app.executor;

import java.util.concurrent.Executor;

/**
 * The static executor of AppTaskExecutor: it runs on the disk IO threads.
 */
public final class ModeExecutor implements Executor {
    public ModeExecutor(int mode) {
    }

    @Override
    public final void execute(Runnable runnable) {
        AppTaskExecutor.getInstance().executeOnDiskIo(runnable);
    }
}
