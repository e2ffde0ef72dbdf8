/*
 * Binds the generic database manager base to the greenDAO Platform DAO and adds a lookup of one
 * Platform by its Id column.
 */
package com.dalsalor.common.db.manager;

import com.dalsalor.common.db.AbstractDatabaseManager;
import com.dalsalor.common.db.dao.PlatformDao;
import com.dalsalor.common.db.entity.Platform;

import org.greenrobot.greendao.AbstractDao;

public class PlatformManager extends AbstractDatabaseManager<Platform, Long> {
    @Override
    protected AbstractDao<Platform, Long> getAbstractDao() {
        return daoSession.getPlatformDao();
    }

    /**
     * Builds a query filtered on Id equal to the argument; unique() returns null when no row
     * matches.
     */
    public Platform getPlatformById(long id) {
        return getQueryBuilder().where(PlatformDao.Properties.Id.eq(id)).build().unique();
    }
}
