/*
 * Binds the generic database manager base to the greenDAO DAO for PlatformInfo entities, which are
 * keyed by Long and taken from daoSession.
 */
package com.dalsalor.common.db.manager;

import com.dalsalor.common.db.AbstractDatabaseManager;
import com.dalsalor.common.db.entity.PlatformInfo;

import org.greenrobot.greendao.AbstractDao;

public class PlatfromInfoManager extends AbstractDatabaseManager<PlatformInfo, Long> {
    @Override
    protected AbstractDao<PlatformInfo, Long> getAbstractDao() {
        return daoSession.getPlatformInfoDao();
    }
}
