/*
 * Holds one queued job together with its Database, a fixed priority of 15 and zero retries;
 * failure and result are volatile so another thread can read them.
 */
package app.dbqueue;

import org.greenrobot.greendao.database.Database;

public final class DatabaseTask {

    public final int priority;
    public final int retries;
    public final Object task;
    public final Database database;
    public volatile Throwable failure;
    public volatile Object result;

    public DatabaseTask(Database database, Object task) {
        priority = 15;
        retries = 0;
        this.database = database;
        this.task = task;
    }
}
