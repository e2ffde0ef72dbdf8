/*
 * Binds the generic database manager base to the greenDAO DAO for SearchRecord entities, which are
 * keyed by Long and taken from daoSession.
 */
package com.dalsalor.common.db.manager;

import com.dalsalor.common.db.AbstractDatabaseManager;
import com.dalsalor.common.db.entity.SearchRecord;

import org.greenrobot.greendao.AbstractDao;

public class SearchRecordManager extends AbstractDatabaseManager<SearchRecord, Long> {
    @Override
    protected AbstractDao<SearchRecord, Long> getAbstractDao() {
        return daoSession.getSearchRecordDao();
    }
}
