/*
 * Maps Platform objects to the three-column PLATFORM table for greenDAO: id, name and icon, each
 * of them nullable. bindValues writes an entity into a statement with bind index equal to Property
 * ordinal plus one, and readEntity reads column offset plus ordinal, so the schema text,
 * Properties and these methods must change together.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.common.db.entity.Platform;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for the PLATFORM table.
 */
public class PlatformDao extends AbstractDao<Platform, Long> {

    public static final String TABLENAME = "PLATFORM";

    /**
     * Properties of entity Platform.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Boxed Long primary key; null means the id is still to be assigned by SQLite on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
    }


    public PlatformDao(DaoConfig config) {
        super(config);
    }

    public PlatformDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so it is SQLite's row id and an insert that
        // binds no id gets one assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"PLATFORM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ICON\" TEXT);"); // 2: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLATFORM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Platform entity) {
        // Clearing matters because null values are skipped: without it, a platform with a null
        // icon written after one with an icon would inherit that icon.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Platform entity) {
        // Twin of the DatabaseStatement overload for Android's SQLiteStatement; keep both
        // identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, matching the nullable key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Platform readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order; with offset 2, id, name and icon come from cursor
        // columns 2, 3 and 4.
        Platform entity = new Platform( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // icon
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Platform entity, int offset) {
        // Overwrites all three mapped fields of an existing instance from the row, so none keeps a
        // value from before the read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Platform entity, long rowId) {
        // Writes SQLite's new row id into the entity so that getKey afterwards returns the key of
        // the stored row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Platform entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
