/*
 * Builds, for one database connection, a DAO per entity and registers each under its entity class,
 * so both the typed getters and the session's generic entity methods reach the same DAO. Each DAO
 * gets a clone of the config that DaoMaster created, with its own identity scope of the requested
 * type, so sessions do not share cached entities. The constructor needs a config for every DAO
 * class in the map, which DaoMaster's constructor provides.
 */
package com.dalsalor.common.db.dao;

import java.util.Map;

import com.dalsalor.common.db.entity.CommitRebate;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.Notice;
import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.db.entity.PlatformInfo;
import com.dalsalor.common.db.entity.PluginMessage;
import com.dalsalor.common.db.entity.SearchRecord;
import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.db.entity.VideoRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * One DAO of each entity, sharing the session's database and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Created once in the constructor and never replaced; the getters below return these same
     * instances.
     */
    private final CommitRebateDao commitRebateDao;
    private final DownloadTaskDao downloadTaskDao;
    private final NoticeDao noticeDao;
    private final PlatformDao platformDao;
    private final PlatformInfoDao platformInfoDao;
    private final PluginMessageDao pluginMessageDao;
    private final SearchRecordDao searchRecordDao;
    private final SubPackageDao subPackageDao;
    private final VideoRecordDao videoRecordDao;

    /**
     * type chooses the identity scope; DaoMaster.newSession() passes IdentityScopeType.Session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // super keeps the database, so every DAO built below shares the same connection.
        super(db);

        // Cloning leaves the master's config untouched: initIdentityScope then attaches a scope to
        // this copy only, so a second newSession starts with an empty cache instead of the first
        // session's entities. A class missing from the map makes get return null and the clone
        // call throw.
        DaoConfig commitRebateDaoConfig = daoConfigMap.get(CommitRebateDao.class).clone();
        commitRebateDaoConfig.initIdentityScope(type);
        commitRebateDao = new CommitRebateDao(commitRebateDaoConfig, this);
        // registerDao lets the session find this DAO from an entity's class; for example, an
        // insert given a CommitRebate object goes to commitRebateDao.
        registerDao(CommitRebate.class, commitRebateDao);

        DaoConfig downloadTaskDaoConfig = daoConfigMap.get(DownloadTaskDao.class).clone();
        downloadTaskDaoConfig.initIdentityScope(type);
        downloadTaskDao = new DownloadTaskDao(downloadTaskDaoConfig, this);
        registerDao(DownloadTask.class, downloadTaskDao);

        DaoConfig noticeDaoConfig = daoConfigMap.get(NoticeDao.class).clone();
        noticeDaoConfig.initIdentityScope(type);
        noticeDao = new NoticeDao(noticeDaoConfig, this);
        registerDao(Notice.class, noticeDao);

        DaoConfig platformDaoConfig = daoConfigMap.get(PlatformDao.class).clone();
        platformDaoConfig.initIdentityScope(type);
        platformDao = new PlatformDao(platformDaoConfig, this);
        registerDao(Platform.class, platformDao);

        DaoConfig platformInfoDaoConfig = daoConfigMap.get(PlatformInfoDao.class).clone();
        platformInfoDaoConfig.initIdentityScope(type);
        platformInfoDao = new PlatformInfoDao(platformInfoDaoConfig, this);
        registerDao(PlatformInfo.class, platformInfoDao);

        DaoConfig pluginMessageDaoConfig = daoConfigMap.get(PluginMessageDao.class).clone();
        pluginMessageDaoConfig.initIdentityScope(type);
        pluginMessageDao = new PluginMessageDao(pluginMessageDaoConfig, this);
        registerDao(PluginMessage.class, pluginMessageDao);

        DaoConfig searchRecordDaoConfig = daoConfigMap.get(SearchRecordDao.class).clone();
        searchRecordDaoConfig.initIdentityScope(type);
        searchRecordDao = new SearchRecordDao(searchRecordDaoConfig, this);
        registerDao(SearchRecord.class, searchRecordDao);

        DaoConfig subPackageDaoConfig = daoConfigMap.get(SubPackageDao.class).clone();
        subPackageDaoConfig.initIdentityScope(type);
        subPackageDao = new SubPackageDao(subPackageDaoConfig, this);
        registerDao(SubPackage.class, subPackageDao);

        DaoConfig videoRecordDaoConfig = daoConfigMap.get(VideoRecordDao.class).clone();
        videoRecordDaoConfig.initIdentityScope(type);
        videoRecordDao = new VideoRecordDao(videoRecordDaoConfig, this);
        // Every block repeats the same clone, scope, construct and register steps; a new entity
        // needs one more block in this shape, plus a field and a getter.
        registerDao(VideoRecord.class, videoRecordDao);
    }

    public CommitRebateDao getCommitRebateDao() {
        return commitRebateDao;
    }

    public DownloadTaskDao getDownloadTaskDao() {
        return downloadTaskDao;
    }

    public NoticeDao getNoticeDao() {
        return noticeDao;
    }

    public PlatformDao getPlatformDao() {
        return platformDao;
    }

    public PlatformInfoDao getPlatformInfoDao() {
        return platformInfoDao;
    }

    public PluginMessageDao getPluginMessageDao() {
        return pluginMessageDao;
    }

    public SearchRecordDao getSearchRecordDao() {
        return searchRecordDao;
    }

    public SubPackageDao getSubPackageDao() {
        return subPackageDao;
    }

    public VideoRecordDao getVideoRecordDao() {
        return videoRecordDao;
    }
}
