/*
 * Puts database jobs for one greenDAO session on a TaskQueue and starts that queue's worker on its
 * shared executor the first time work arrives while it isn't running.
 */
package app.dbqueue;

import org.greenrobot.greendao.AbstractDaoSession;

import org.greenrobot.greendao.database.Database;

public final class DatabaseExecutor {

    public final AbstractDaoSession session;
    public final TaskQueue queue;
    public DatabaseExecutor(AbstractDaoSession session) {
        this.session = session;
        queue = new TaskQueue();
    }

    public final void enqueue(Runnable runnable) {
        Database database = session.getDatabase();
        DatabaseTask task = new DatabaseTask(database, runnable);
        TaskQueue taskQueue = queue;
        // The list, the counter and the running flag change together under the queue's monitor, so
        // two callers can't both start a worker.
        synchronized (taskQueue) {
            taskQueue.operations.add(task);
            taskQueue.enqueuedCount++;
            // start the worker only if it is not already running
            if (!taskQueue.executorRunning) {
                taskQueue.executorRunning = true;
                TaskQueue.executorService.execute(taskQueue);
            }
        }
    }
}
