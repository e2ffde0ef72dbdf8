/*
 * Binds the generic database manager base to the greenDAO DAO for Notice entities, keyed by Long,
 * from daoSession.
 */
package com.dalsalor.common.db.manager;

import com.dalsalor.common.db.AbstractDatabaseManager;
import com.dalsalor.common.db.entity.Notice;

import org.greenrobot.greendao.AbstractDao;

public class NoticeManager extends AbstractDatabaseManager<Notice, Long> {
    @Override
    protected AbstractDao<Notice, Long> getAbstractDao() {
        return daoSession.getNoticeDao();
    }
}
