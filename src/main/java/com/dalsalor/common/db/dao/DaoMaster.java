/*
 * Opens the app's greenDAO schema: the constructor registers the nine DAO classes so their configs
 * exist, newSession builds a DaoSession from those configs, and the open helpers create or rebuild
 * the tables when the database file is created or its version rises. createAllTables,
 * dropAllTables and the constructor list the same DAOs, and a DAO added to one must be added to
 * all three, since DaoSession looks up each config by class.
 */
package com.dalsalor.common.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Stored in the database file; opening a file whose version is lower than this runs onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CommitRebateDao.createTable(db, ifNotExists);
        DownloadTaskDao.createTable(db, ifNotExists);
        NoticeDao.createTable(db, ifNotExists);
        PlatformDao.createTable(db, ifNotExists);
        PlatformInfoDao.createTable(db, ifNotExists);
        PluginMessageDao.createTable(db, ifNotExists);
        SearchRecordDao.createTable(db, ifNotExists);
        SubPackageDao.createTable(db, ifNotExists);
        VideoRecordDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CommitRebateDao.dropTable(db, ifExists);
        DownloadTaskDao.dropTable(db, ifExists);
        NoticeDao.dropTable(db, ifExists);
        PlatformDao.dropTable(db, ifExists);
        PlatformInfoDao.dropTable(db, ifExists);
        PluginMessageDao.dropTable(db, ifExists);
        SearchRecordDao.dropTable(db, ifExists);
        SubPackageDao.dropTable(db, ifExists);
        VideoRecordDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CommitRebateDao.class);
        registerDaoClass(DownloadTaskDao.class);
        registerDaoClass(NoticeDao.class);
        registerDaoClass(PlatformDao.class);
        registerDaoClass(PlatformInfoDao.class);
        registerDaoClass(PluginMessageDao.class);
        registerDaoClass(SearchRecordDao.class);
        registerDaoClass(SubPackageDao.class);
        registerDaoClass(VideoRecordDao.class);
    }

    public DaoSession newSession() {
        // Session identity scope: within one session, loading the same key again returns the
        // cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is fine here because onCreate runs only for a new, empty database.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Raising SCHEMA_VERSION from 1 to 2 would, on a device with a version-1 file, delete
            // every stored row of all nine tables before recreating them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
