/*
 * Builds the greenDAO schema for the two shelf tables. The constructor registers both DAO classes,
 * and newSession hands their configs to a DaoSession. OpenHelper creates the tables on a new
 * database; on a version change it drops and recreates them, which loses every stored row.
 */
package com.solvonex.novel.model.gen;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the shelf schema: creates the tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed both to the master and to OpenHelper, so raising it makes onUpgrade wipe both tables.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        CollBookBeanDao.createTable(db, ifNotExists);
        BookRecordBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        CollBookBeanDao.dropTable(db, ifExists);
        BookRecordBeanDao.dropTable(db, ifExists);
    }

    /**
     * DaoSession looks up each of these two classes in daoConfigMap, so every DAO it builds must
     * be registered here first.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CollBookBeanDao.class);
        registerDaoClass(BookRecordBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Opens the database and creates the tables on first use; an upgrade drops and recreates. */
    public static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs on a database that has no tables yet.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists is true so a missing table does not stop the drop before the tables are
            // created again.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
