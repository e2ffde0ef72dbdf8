/*
 * Binds the generic database manager base to the greenDAO DAO for PluginMessage entities, which
 * are keyed by Long and taken from daoSession.
 */
package com.dalsalor.common.db.manager;

import com.dalsalor.common.db.AbstractDatabaseManager;
import com.dalsalor.common.db.entity.PluginMessage;

import org.greenrobot.greendao.AbstractDao;

public class PluginMessageManager extends AbstractDatabaseManager<PluginMessage, Long> {
    @Override
    protected AbstractDao<PluginMessage, Long> getAbstractDao() {
        return daoSession.getPluginMessageDao();
    }
}
