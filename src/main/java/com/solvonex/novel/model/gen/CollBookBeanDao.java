/*
 * Maps CollBookBean's thirteen stored fields to the COLL_BOOK_BEAN table, keyed by the _ID text.
 * createTable, the Properties ordinals, the bindValues slots and both readEntity forms all follow
 * one column order. Adding or moving a field therefore means changing all four together, plus the
 * bean's full constructor. The chapter list has no column and is not touched here.
 */
package com.solvonex.novel.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solvonex.novel.model.bean.CollBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLL_BOOK_BEAN", written in the form greenDAO generates.
 */
public class CollBookBeanDao extends AbstractDao<CollBookBean, String> {

    public static final String TABLENAME = "COLL_BOOK_BEAN";

    /** Properties of entity CollBookBean; read by greenDAO's DaoConfig. */
    public static class Properties {
        /**
         * Ordinal n is column n: it is bound at slot n + 1 and read at cursor offset + n. For
         * example RetentionRatio, ordinal 7, binds at slot 8 and reads from offset + 7.
         */
        public static final Property _id = new Property(0, String.class, "_id", true, "_ID");
        public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
        public static final Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public static final Property ShortIntro = new Property(3, String.class, "shortIntro", false, "SHORT_INTRO");
        public static final Property Cover = new Property(4, String.class, "cover", false, "COVER");
        /**
         * Booleans are stored as INTEGER, 1 for true and 0 for false.
         */
        public static final Property HasCp = new Property(5, boolean.class, "hasCp", false, "HAS_CP");
        public static final Property LatelyFollower = new Property(6, int.class, "latelyFollower", false, "LATELY_FOLLOWER");
        public static final Property RetentionRatio = new Property(7, double.class, "retentionRatio", false, "RETENTION_RATIO");
        public static final Property Updated = new Property(8, String.class, "updated", false, "UPDATED");
        public static final Property LastRead = new Property(9, String.class, "lastRead", false, "LAST_READ");
        public static final Property ChaptersCount = new Property(10, int.class, "chaptersCount", false, "CHAPTERS_COUNT");
        public static final Property LastChapter = new Property(11, String.class, "lastChapter", false, "LAST_CHAPTER");
        /**
         * IsUpdate, ordinal 12, is the last column and binds at slot 13.
         */
        public static final Property IsUpdate = new Property(12, boolean.class, "isUpdate", false, "IS_UPDATE");
    }

    public CollBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false the empty string gives a plain CREATE TABLE, which fails if
        // the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The object columns (TEXT) may be NULL; the primitive ones are NOT NULL, since the bean
        // always has a value for them.
        db.execSQL("CREATE TABLE " + constraint + "\"COLL_BOOK_BEAN\" (" +
                "\"_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"TITLE\" TEXT," +
                "\"AUTHOR\" TEXT," +
                "\"SHORT_INTRO\" TEXT," +
                "\"COVER\" TEXT," +
                "\"HAS_CP\" INTEGER NOT NULL ," +
                "\"LATELY_FOLLOWER\" INTEGER NOT NULL ," +
                "\"RETENTION_RATIO\" REAL NOT NULL ," +
                "\"UPDATED\" TEXT," +
                "\"LAST_READ\" TEXT," +
                "\"CHAPTERS_COUNT\" INTEGER NOT NULL ," +
                "\"LAST_CHAPTER\" TEXT," +
                "\"IS_UPDATE\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLL_BOOK_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollBookBean entity) {
        // Clearing is needed because a null String skips its bind. Without it, a reused statement
        // would keep the previous book's value in that slot instead of NULL.
        stmt.clearBindings();
        String _id = entity.get_id();
        // A null _id leaves slot 1 NULL, which the NOT NULL primary key rejects on insert.
        if (_id != null) stmt.bindString(1, _id);
        String title = entity.getTitle();
        if (title != null) stmt.bindString(2, title);
        String author = entity.getAuthor();
        if (author != null) stmt.bindString(3, author);
        String shortIntro = entity.getShortIntro();
        if (shortIntro != null) stmt.bindString(4, shortIntro);
        String cover = entity.getCover();
        if (cover != null) stmt.bindString(5, cover);
        stmt.bindLong(6, entity.getHasCp() ? 1L : 0L);
        stmt.bindLong(7, entity.getLatelyFollower());
        // retentionRatio goes in as a REAL double, with no rounding to an integer.
        stmt.bindDouble(8, entity.getRetentionRatio());
        String updated = entity.getUpdated();
        if (updated != null) stmt.bindString(9, updated);
        String lastRead = entity.getLastRead();
        if (lastRead != null) stmt.bindString(10, lastRead);
        stmt.bindLong(11, entity.getChaptersCount());
        String lastChapter = entity.getLastChapter();
        if (lastChapter != null) stmt.bindString(12, lastChapter);
        stmt.bindLong(13, entity.getIsUpdate() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollBookBean entity) {
        // The raw SQLiteStatement path is wrapped so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public CollBookBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the CollBookBean constructor's order, which is also the column
        // order; with offset 0, _ID is column 0 and IS_UPDATE is column 12.
        return new CollBookBean(
                cursor.isNull(offset) ? null : cursor.getString(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getShort(offset + 5) != 0,
                cursor.getInt(offset + 6),
                cursor.getDouble(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.getInt(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.getShort(offset + 12) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, CollBookBean entity, int offset) {
        // This form refills an existing bean in place: it sets the same thirteen fields and leaves
        // the chapter list as it was.
        entity.set_id(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShortIntro(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero stored value reads as true, matching the 1 or 0 that bindValues writes.
        entity.setHasCp(cursor.getShort(offset + 5) != 0);
        entity.setLatelyFollower(cursor.getInt(offset + 6));
        entity.setRetentionRatio(cursor.getDouble(offset + 7));
        entity.setUpdated(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLastRead(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setChaptersCount(cursor.getInt(offset + 10));
        entity.setLastChapter(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsUpdate(cursor.getShort(offset + 12) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(CollBookBean entity, long rowId) {
        return entity.get_id();
    }

    @Override
    public String getKey(CollBookBean entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.get_id() : null;
    }

    @Override
    public boolean hasKey(CollBookBean entity) {
        // A bean without an _id counts as having no key.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
