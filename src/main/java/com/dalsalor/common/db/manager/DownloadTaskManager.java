/*
 * Binds the generic database manager base to the greenDAO DAO for DownloadTask entities, which are
 * keyed by Long and taken from daoSession.
 */
package com.dalsalor.common.db.manager;

import com.dalsalor.common.db.AbstractDatabaseManager;
import com.dalsalor.common.db.entity.DownloadTask;

import org.greenrobot.greendao.AbstractDao;

public class DownloadTaskManager extends AbstractDatabaseManager<DownloadTask, Long> {
    @Override
    protected AbstractDao<DownloadTask, Long> getAbstractDao() {
        return daoSession.getDownloadTaskDao();
    }
}
