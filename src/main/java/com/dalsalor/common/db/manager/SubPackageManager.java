/*
 * Binds the generic database manager base to the greenDAO DAO for SubPackage entities, keyed by
 * Long, from daoSession.
 */
package com.dalsalor.common.db.manager;

import com.dalsalor.common.db.AbstractDatabaseManager;
import com.dalsalor.common.db.entity.SubPackage;

import org.greenrobot.greendao.AbstractDao;

public class SubPackageManager extends AbstractDatabaseManager<SubPackage, Long> {
    @Override
    protected AbstractDao<SubPackage, Long> getAbstractDao() {
        return daoSession.getSubPackageDao();
    }
}
