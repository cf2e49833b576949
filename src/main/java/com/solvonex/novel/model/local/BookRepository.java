package com.solvonex.novel.model.local;

import com.solvonex.novel.App;
import com.solvonex.novel.model.bean.BookRecordBean;
import com.solvonex.novel.model.bean.CollBookBean;
import com.solvonex.novel.model.gen.BookRecordBeanDao;
import com.solvonex.novel.model.gen.CollBookBeanDao;
import com.solvonex.novel.model.gen.DaoMaster;
import com.solvonex.novel.model.gen.DaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.List;

import app.dbqueue.DatabaseExecutor;

import io.reactivex.Single;

/**
 * The shelf database: collected books and their reading records, in the app's SQLite database.
 */
public class BookRepository {

    public static final String DB_NAME = "novel_shelf.db";

    private static volatile BookRepository sInstance;

    public final App app;
    public final DaoSession session;
    public final CollBookBeanDao collBookDao;
    public final BookRecordBeanDao bookRecordDao;
    // writes queued from the UI thread run here, one after another
    public final DatabaseExecutor asyncExecutor;

    private BookRepository(App app) {
        this.app = app;
        DaoMaster master = new DaoMaster(new DaoMaster.OpenHelper(app, DB_NAME).getWritableDb());
        session = master.newSession(IdentityScopeType.None);
        collBookDao = session.getCollBookBeanDao();
        bookRecordDao = session.getBookRecordBeanDao();
        asyncExecutor = new DatabaseExecutor(session);
    }

    /** One repository per application instance. */
    public static BookRepository getInstance() {
        BookRepository repository = sInstance;
        if (repository == null || repository.app != App.instance) {
            synchronized (BookRepository.class) {
                repository = sInstance;
                if (repository == null || repository.app != App.instance) {
                    repository = new BookRepository(App.instance);
                    sInstance = repository;
                }
            }
        }
        return repository;
    }

    /** The collected books, the most recently read first. */
    public List<CollBookBean> getCollBooks() {
        return collBookDao.queryBuilder().orderDesc(CollBookBeanDao.Properties.LastRead).list();
    }

    /** The collected book with this id, or null when it is not on the shelf. */
    public CollBookBean getCollBook(String id) {
        return collBookDao.load(id);
    }

    public void saveCollBook(CollBookBean bean) {
        collBookDao.insertOrReplace(bean);
    }

    public void saveCollBookWithAsync(CollBookBean bean) {
        asyncExecutor.enqueue(() -> collBookDao.insertOrReplace(bean));
    }

    public void deleteCollBook(CollBookBean bean) {
        collBookDao.delete(bean);
    }

    /** Deletes the book and its reading record; the result arrives once both are gone. */
    public Single<Void> deleteCollBookInRx(CollBookBean bean) {
        return Single.fromCallable(() -> {
            deleteBookRecord(bean.get_id());
            deleteCollBook(bean);
            return new Void();
        });
    }

    /** The reading record of the book, or null when it was never read on the shelf. */
    public BookRecordBean getBookRecord(String bookId) {
        return bookRecordDao.load(bookId);
    }

    public void saveBookRecord(BookRecordBean bean) {
        bookRecordDao.insertOrReplace(bean);
    }

    public void deleteBookRecord(String bookId) {
        bookRecordDao.deleteByKey(bookId);
    }
}
