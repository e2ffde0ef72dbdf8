/*
 * Binds the generic database manager base to the greenDAO DAO for VideoRecord entities, keyed by
 * Long, from daoSession.
 */
package com.dalsalor.common.db.manager;

import com.dalsalor.common.db.AbstractDatabaseManager;
import com.dalsalor.common.db.entity.VideoRecord;

import org.greenrobot.greendao.AbstractDao;

public class VideoRecordManager extends AbstractDatabaseManager<VideoRecord, Long> {
    @Override
    protected AbstractDao<VideoRecord, Long> getAbstractDao() {
        return daoSession.getVideoRecordDao();
    }
}
