/*
 * Binds the generic database manager base to the greenDAO DAO for CommitRebate entities, which are
 * keyed by Long and taken from daoSession.
 */
package com.dalsalor.common.db.manager;

import com.dalsalor.common.db.AbstractDatabaseManager;
import com.dalsalor.common.db.entity.CommitRebate;

import org.greenrobot.greendao.AbstractDao;

public class CommitRebateManager extends AbstractDatabaseManager<CommitRebate, Long> {
    @Override
    protected AbstractDao<CommitRebate, Long> getAbstractDao() {
        return daoSession.getCommitRebateDao();
    }
}
