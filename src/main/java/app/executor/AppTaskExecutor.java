/*
 * A process-wide TaskExecutor that hands disk work and main-thread posts to one TaskExecutorImpl,
 * so every caller of getInstance shares its four-thread disk pool and its main handler.
 */
package app.executor;

import androidx.arch.core.executor.TaskExecutor;

public final class AppTaskExecutor extends TaskExecutor {
    public final TaskExecutorImpl delegate = new TaskExecutorImpl();
    public static final ModeExecutor helper = new ModeExecutor(1);
    public static volatile AppTaskExecutor instance;

    /**
     * Double-checked locking: the volatile read skips the lock once an instance exists, and the
     * second check inside the lock stops two racing threads from each creating one.
     */
    public static AppTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppTaskExecutor.class) {
            if (instance == null) {
                instance = new AppTaskExecutor();
            }
        }
        return instance;
    }

    public final void executeOnDiskIo(Runnable runnable) {
        this.delegate.executeOnDisk(runnable);
    }

    public final void postToMainThread(Runnable runnable) {
        this.delegate.postToMain(runnable);
    }

    @Override
    public final void executeOnDiskIO(Runnable runnable) {
        executeOnDiskIo(runnable);
    }

    @Override
    public final boolean isMainThread() {
        return this.delegate.isMainThread();
    }
}
