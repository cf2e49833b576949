/*
 * Runs disk work on a fixed pool of four named threads and posts main-thread work through a
 * main-looper Handler that is created lazily on first use. isMainThread compares the current
 * thread with the main looper's thread.
 */
package app.executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutorImpl extends TaskExecutor {
    public final ExecutorService diskExecutor;
    public final Object lock;
    public volatile Handler mainHandler;

    public TaskExecutorImpl() {
        this.lock = new Object();
        // Passing this selects the factory's "arch_disk_io_N" naming.
        this.diskExecutor = Executors.newFixedThreadPool(4, new NamedThreadFactory(this));
    }

    public static Handler createHandler(Looper looper) {
        // From API 28 the public async factory exists; older releases reach the hidden (Looper,
        // Callback, boolean) constructor by reflection with async set to true.
        if (Build.VERSION.SDK_INT >= 28) {
            return androidx.core.os.HandlerCompat.createAsync(looper);
        }
        try {
            // An asynchronous Handler's messages are not held back by the looper's synchronization
            // barriers; if reflection fails, a plain Handler is used.
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }

    public final void executeOnDisk(Runnable runnable) {
        this.diskExecutor.execute(runnable);
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMain(Runnable runnable) {
        // Double-checked creation under lock; volatile mainHandler makes a handler built on one
        // thread visible to the others.
        if (this.mainHandler == null) {
            synchronized (this.lock) {
                if (this.mainHandler == null) {
                    this.mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
    }

    @Override
    public final void executeOnDiskIO(Runnable runnable) {
        executeOnDisk(runnable);
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        postToMain(runnable);
    }
}
