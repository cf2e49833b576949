/*
 * Creates one DAO per shelf table for a session, each from its own copy of the master's config set
 * to the requested identity scope. It registers them by entity class so the session's generic
 * entity-based calls reach the right DAO.
 */
package com.solvonex.novel.model.gen;

import com.solvonex.novel.model.bean.BookRecordBean;
import com.solvonex.novel.model.bean.CollBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final CollBookBeanDao collBookBeanDao;
    private final BookRecordBeanDao bookRecordBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so that initialising the identity scope affects this session only, not the
        // master's shared config or other sessions made from it.
        DaoConfig collBookConfig = daoConfigMap.get(CollBookBeanDao.class).clone();
        collBookConfig.initIdentityScope(type);
        DaoConfig recordConfig = daoConfigMap.get(BookRecordBeanDao.class).clone();
        recordConfig.initIdentityScope(type);

        collBookBeanDao = new CollBookBeanDao(collBookConfig, this);
        bookRecordBeanDao = new BookRecordBeanDao(recordConfig, this);
        registerDao(CollBookBean.class, collBookBeanDao);
        registerDao(BookRecordBean.class, bookRecordBeanDao);
    }

    public CollBookBeanDao getCollBookBeanDao() {
        return collBookBeanDao;
    }

    public BookRecordBeanDao getBookRecordBeanDao() {
        return bookRecordBeanDao;
    }
}
