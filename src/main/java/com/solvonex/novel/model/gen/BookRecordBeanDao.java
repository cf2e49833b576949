/*
 * Maps BookRecordBean to a three-column table keyed by the book id text. bindValues writes the
 * fields into statement slots 1 to 3, and both readEntity forms read them back from the cursor
 * starting at offset. The key comes from the bean itself, so an insert never assigns one.
 */
package com.solvonex.novel.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solvonex.novel.model.bean.BookRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_RECORD_BEAN", written in the form greenDAO generates.
 */
public class BookRecordBeanDao extends AbstractDao<BookRecordBean, String> {

    public static final String TABLENAME = "BOOK_RECORD_BEAN";

    /** Properties of entity BookRecordBean; read by greenDAO's DaoConfig. */
    public static class Properties {
        /**
         * Ordinals match the column order: ordinal n is bound at slot n + 1 and read at cursor
         * offset + n.
         */
        public static final Property BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
        public static final Property Chapter = new Property(1, int.class, "chapter", false, "CHAPTER");
        public static final Property PagePos = new Property(2, int.class, "pagePos", false, "PAGE_POS");
    }

    public BookRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and leaves an
        // existing table alone.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_RECORD_BEAN\" (" +
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"CHAPTER\" INTEGER NOT NULL ," +
                "\"PAGE_POS\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_RECORD_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookRecordBean entity) {
        // Clearing first matters when a statement is reused. A null bookId skips slot 1, which
        // then stays NULL instead of holding the last entity's id, and the NOT NULL key makes that
        // row fail.
        stmt.clearBindings();
        String bookId = entity.getBookId();
        if (bookId != null) stmt.bindString(1, bookId);
        stmt.bindLong(2, entity.getChapter());
        stmt.bindLong(3, entity.getPagePos());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookRecordBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public BookRecordBean readEntity(Cursor cursor, int offset) {
        // With offset 0, BOOK_ID, CHAPTER and PAGE_POS come from columns 0, 1 and 2; with offset 4
        // they come from 4, 5 and 6.
        return new BookRecordBean(cursor.isNull(offset) ? null : cursor.getString(offset),
                cursor.getInt(offset + 1), cursor.getInt(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, BookRecordBean entity, int offset) {
        entity.setBookId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setChapter(cursor.getInt(offset + 1));
        entity.setPagePos(cursor.getInt(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(BookRecordBean entity, long rowId) {
        // The SQLite rowId is not used; the text key the entity already holds stays its key.
        return entity.getBookId();
    }

    @Override
    public String getKey(BookRecordBean entity) {
        return entity != null ? entity.getBookId() : null;
    }

    @Override
    public boolean hasKey(BookRecordBean entity) {
        return entity.getBookId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this entity in place.
        return true;
    }
}
