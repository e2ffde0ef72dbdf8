package com.dalsalor.common.db;

import android.content.Context;

import com.dalsalor.common.db.dao.DaoMaster;
import com.dalsalor.common.db.dao.DaoSession;
import com.dalsalor.common.utils.AppParamsUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Base of the table managers: all of them share one DaoSession on the app database, opened on
 * first use with the Application held by AppParamsUtils (or by an earlier init call).
 *
 * @param <M> entity type
 * @param <K> key type
 */
public abstract class AbstractDatabaseManager<M, K> {

    private static final String DB_NAME = "guardian.db";

    /**
     * Records which context daoSession was opened with, so init can tell whether the session can
     * be reused.
     */
    private static Context sContext;
    protected static DaoSession daoSession;

    /**
     * Opens the database for this application context; a new context (e.g. a new test
     * Application) closes the old database and opens its own.
     */
    public static synchronized void init(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // If the same context is passed again, the open session is kept. This makes repeated calls
        // cheap.
        if (daoSession != null && sContext == app) {
            return;
        }
        if (daoSession != null) {
            // Closes the old database before it is replaced, so the previous connection is not
            // left open.
            daoSession.getDatabase().close();
        }
        // DevOpenHelper drops and recreates every table when SCHEMA_VERSION rises, so stored rows
        // do not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, DB_NAME, null);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        sContext = app;
    }

    public AbstractDatabaseManager() {
        // Every manager constructor goes through init. It is synchronized, so concurrent first use
        // opens only one session.
        init(AppParamsUtils.getApplication());
    }

    /**
     * Subclasses return their DAO from the shared daoSession.
     */
    protected abstract AbstractDao<M, K> getAbstractDao();

    public void insert(M m) {
        // Fails on an existing key; use insertOrReplace to overwrite.
        getAbstractDao().insert(m);
    }

    public void insertOrReplace(M m) {
        getAbstractDao().insertOrReplace(m);
    }

    public void update(M m) {
        getAbstractDao().update(m);
    }

    public void delete(M m) {
        getAbstractDao().delete(m);
    }

    public List<M> loadAll() {
        return getAbstractDao().loadAll();
    }

    public QueryBuilder<M> getQueryBuilder() {
        return getAbstractDao().queryBuilder();
    }
}
