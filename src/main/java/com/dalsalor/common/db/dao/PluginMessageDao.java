/*
 * Reads and writes PluginMessage objects in the nine-column PLUGIN_MESSAGE table for greenDAO. The
 * key is a primitive long, so writes bind the entity's id unconditionally and reads never check it
 * for null; name, packageName, apkName and filemd5 are nullable TEXT, while type, version,
 * createTime and updateTime are primitives in NOT NULL columns. createTable and dropTable manage
 * the schema, bindValues fills a statement at ordinal plus one, and readEntity reads at offset
 * plus ordinal, so all of these must move together when a column changes.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.common.db.entity.PluginMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for the PLUGIN_MESSAGE table.
 */
public class PluginMessageDao extends AbstractDao<PluginMessage, Long> {

    public static final String TABLENAME = "PLUGIN_MESSAGE";

    /**
     * Properties of entity PluginMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * long.class rather than Long: the id cannot be null, so the key is never left for SQLite
         * to assign on insert.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property ApkName = new Property(3, String.class, "apkName", false, "APK_NAME");
        public final static Property Filemd5 = new Property(4, String.class, "filemd5", false, "FILEMD5");
        /**
         * type and version are int fields in INTEGER columns, bound with bindLong and read back
         * with getInt.
         */
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Version = new Property(6, int.class, "version", false, "VERSION");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(8, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public PluginMessageDao(DaoConfig config) {
        super(config);
    }

    public PluginMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement reads CREATE TABLE IF NOT EXISTS and leaves an existing
        // table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLUGIN_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PACKAGE_NAME\" TEXT," + // 2: packageName
                "\"APK_NAME\" TEXT," + // 3: apkName
                "\"FILEMD5\" TEXT," + // 4: filemd5
                "\"TYPE\" INTEGER NOT NULL," + // 5: type
                "\"VERSION\" INTEGER NOT NULL," + // 6: version
                "\"CREATE_TIME\" INTEGER NOT NULL," + // 7: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL);"); // 8: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLUGIN_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PluginMessage entity) {
        // Clearing first stops a reused statement from carrying a previous message's strings into
        // the fields skipped as null below.
        stmt.clearBindings();
        // Bound unconditionally, so the entity's id, 0 included, becomes the row key; entities
        // sharing an id collide on the primary key.
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(3, packageName);
        }

        String apkName = entity.getApkName();
        if (apkName != null) {
            stmt.bindString(4, apkName);
        }

        String filemd5 = entity.getFilemd5();
        if (filemd5 != null) {
            stmt.bindString(5, filemd5);
        }
        // The four primitives are bound without checks, since their NOT NULL columns accept no
        // missing value.
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getVersion());
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PluginMessage entity) {
        // Android SQLiteStatement twin of the overload above; bind indexes 1 to 9 must match it
        // exactly.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(3, packageName);
        }

        String apkName = entity.getApkName();
        if (apkName != null) {
            stmt.bindString(4, apkName);
        }

        String filemd5 = entity.getFilemd5();
        if (filemd5 != null) {
            stmt.bindString(5, filemd5);
        }
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getVersion());
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed because _id is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public PluginMessage readEntity(Cursor cursor, int offset) {
        // With offset 0 the last column read is updateTime at index 8, written at bind index 9; a
        // shift in either count breaks the round trip.
        PluginMessage entity = new PluginMessage( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // packageName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // apkName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // filemd5
            cursor.getInt(offset + 5), // type
            cursor.getInt(offset + 6), // version
            cursor.getLong(offset + 7), // createTime
            cursor.getLong(offset + 8) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PluginMessage entity, int offset) {
        // Refreshes an existing object with every mapped column, in the same order as the
        // constructor above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPackageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApkName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilemd5(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setVersion(cursor.getInt(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setUpdateTime(cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(PluginMessage entity, long rowId) {
        // For an INTEGER PRIMARY KEY column rowId is the id that was bound, so this confirms
        // rather than changes the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PluginMessage entity) {
        // A null entity gives a null key rather than throwing.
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
