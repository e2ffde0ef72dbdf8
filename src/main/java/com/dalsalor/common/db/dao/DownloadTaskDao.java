/*
 * Maps DownloadTask entities to the DOWNLOAD_TASK table for greenDAO: Properties names fifteen
 * columns, createTable and dropTable give the SQL, the two bindValues overloads write an entity
 * into a statement, and readKey and the readEntity methods read rows back. Ordinals, bind indices
 * and cursor offsets share one order, each bind index being the ordinal plus one, so a column
 * change must be made in Properties, createTable, both bindValues and both readEntity methods
 * together. String columns may hold NULL, while the number and boolean columns are NOT NULL and
 * always written.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.common.db.entity.DownloadTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for the DOWNLOAD_TASK table.
 */
public class DownloadTaskDao extends AbstractDao<DownloadTask, Long> {

    public static final String TABLENAME = "DOWNLOAD_TASK";

    /**
     * Properties of entity DownloadTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, the name Android cursor adapters expect for row ids; as a
         * primitive long the id is always bound, so a task never given an id is stored as 0, and a
         * second such insert clashes on the primary key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property PackageName = new Property(3, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property Extra = new Property(5, String.class, "extra", false, "EXTRA");
        public final static Property GameId = new Property(6, String.class, "gameId", false, "GAME_ID");
        public final static Property PfGameId = new Property(7, String.class, "pfGameId", false, "PF_GAME_ID");
        public final static Property IsGame = new Property(8, String.class, "isGame", false, "IS_GAME");
        /**
         * Primitive properties from here on map to NOT NULL columns, which is why bindValues
         * writes them unconditionally and readEntity reads them without isNull checks.
         */
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property Offset = new Property(10, long.class, "offset", false, "OFFSET");
        public final static Property Total = new Property(11, long.class, "total", false, "TOTAL");
        public final static Property Progress = new Property(12, int.class, "progress", false, "PROGRESS");
        public final static Property CreateTime = new Property(13, long.class, "createTime", false, "CREATE_TIME");
        /**
         * SQLite has no boolean type, so this is stored as INTEGER 1 or 0.
         */
        public final static Property ShowInstalled = new Property(14, boolean.class, "showInstalled", false, "SHOW_INSTALLED");
    }


    public DownloadTaskDao(DaoConfig config) {
        super(config);
    }

    public DownloadTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DaoMaster calls this with false from OpenHelper.onCreate, including after dropAllTables
        // during DevOpenHelper.onUpgrade.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_TASK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"PATH\" TEXT," + // 2: path
                "\"PACKAGE_NAME\" TEXT," + // 3: packageName
                "\"ICON\" TEXT," + // 4: icon
                "\"EXTRA\" TEXT," + // 5: extra
                "\"GAME_ID\" TEXT," + // 6: gameId
                "\"PF_GAME_ID\" TEXT," + // 7: pfGameId
                "\"IS_GAME\" TEXT," + // 8: isGame
                "\"STATUS\" INTEGER NOT NULL," + // 9: status
                "\"OFFSET\" INTEGER NOT NULL," + // 10: offset
                "\"TOTAL\" INTEGER NOT NULL," + // 11: total
                "\"PROGRESS\" INTEGER NOT NULL," + // 12: progress
                "\"CREATE_TIME\" INTEGER NOT NULL," + // 13: createTime
                "\"SHOW_INSTALLED\" INTEGER NOT NULL);"); // 14: showInstalled
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadTask entity) {
        // Clearing is what turns a null string into SQL NULL: the string fields below are bound
        // only when non-null, so without it a reused statement would keep the previous task's
        // value in that slot.
        stmt.clearBindings();
        // Worked indices: id (ordinal 0) binds at 1, url at 2, and status (ordinal 9) at 10,
        // matching the column list in createTable.
        stmt.bindLong(1, entity.getId());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(4, packageName);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(6, extra);
        }

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(7, gameId);
        }

        String pfGameId = entity.getPfGameId();
        if (pfGameId != null) {
            stmt.bindString(8, pfGameId);
        }

        // isGame is stored as text, unlike showInstalled, so whatever string the entity holds is
        // written as is.
        String isGame = entity.getIsGame();
        if (isGame != null) {
            stmt.bindString(9, isGame);
        }
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getOffset());
        stmt.bindLong(12, entity.getTotal());
        stmt.bindLong(13, entity.getProgress());
        stmt.bindLong(14, entity.getCreateTime());
        // true is written as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(15, entity.getShowInstalled() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTask entity) {
        // Identical to the DatabaseStatement overload above; edit both together, or one database
        // path will write different columns.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(4, packageName);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(6, extra);
        }

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(7, gameId);
        }

        String pfGameId = entity.getPfGameId();
        if (pfGameId != null) {
            stmt.bindString(8, pfGameId);
        }

        String isGame = entity.getIsGame();
        if (isGame != null) {
            stmt.bindString(9, isGame);
        }
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getOffset());
        stmt.bindLong(12, entity.getTotal());
        stmt.bindLong(13, entity.getProgress());
        stmt.bindLong(14, entity.getCreateTime());
        stmt.bindLong(15, entity.getShowInstalled() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so it is read at offset, not at
        // index 0 of the cursor.
        return cursor.getLong(offset + 0);
    }

    @Override
    public DownloadTask readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor; for example, with offset 5 the
        // url is read from column 6 and showInstalled from column 19.
        DownloadTask entity = new DownloadTask( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // packageName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // extra
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gameId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pfGameId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isGame
            cursor.getInt(offset + 9), // status
            cursor.getLong(offset + 10), // offset
            cursor.getLong(offset + 11), // total
            cursor.getInt(offset + 12), // progress
            cursor.getLong(offset + 13), // createTime
            cursor.getShort(offset + 14) != 0 // showInstalled
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadTask entity, int offset) {
        // Refills an existing entity in place instead of creating one; every field is overwritten,
        // strings with null where the column is NULL.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPackageName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExtra(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGameId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPfGameId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsGame(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setOffset(cursor.getLong(offset + 10));
        entity.setTotal(cursor.getLong(offset + 11));
        entity.setProgress(cursor.getInt(offset + 12));
        entity.setCreateTime(cursor.getLong(offset + 13));
        // getShort reads the stored 1 or 0; comparing with zero rebuilds the boolean written by
        // bindValues.
        entity.setShowInstalled(cursor.getShort(offset + 14) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadTask entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, which SQLite makes the row id, so rowId equals the
        // id just bound, and writing it back changes nothing for a set id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadTask entity) {
        // A null entity gives a null key; otherwise the primitive id is boxed, so a never-set id
        // returns 0, not null.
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
