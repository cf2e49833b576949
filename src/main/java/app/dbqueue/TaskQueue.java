package app.dbqueue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The worker behind DatabaseExecutor: it runs the queued tasks one after another on a background
 * thread, each inside a transaction of the task's database, and stops when the queue is empty.
 */
public final class TaskQueue implements Runnable {
    public static final ExecutorService executorService = Executors.newCachedThreadPool();
    public final LinkedBlockingQueue<DatabaseTask> operations = new LinkedBlockingQueue<>();
    public int enqueuedCount;
    public int completedCount;
    public boolean executorRunning;

    @Override
    public final void run() {
        while (true) {
            DatabaseTask task;
            synchronized (this) {
                task = operations.poll();
                if (task == null) {
                    executorRunning = false;
                    notifyAll();
                    return;
                }
            }
            execute(task);
            synchronized (this) {
                completedCount++;
            }
        }
    }

    private void execute(DatabaseTask task) {
        task.database.beginTransaction();
        try {
            ((Runnable) task.task).run();
            task.database.setTransactionSuccessful();
        } catch (Throwable th) {
            task.failure = th;
        } finally {
            task.database.endTransaction();
        }
    }
}
