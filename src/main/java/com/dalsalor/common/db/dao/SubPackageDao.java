/*
 * Maps SubPackage objects to the thirteen-column SUB_PACKAGE table for greenDAO. The id is a
 * nullable Long that SQLite assigns when left null, download_time is the only primitive and sits
 * in a NOT NULL column, and the other eleven fields are nullable TEXT, platformid included.
 * createTable and dropTable manage the schema; bindValues writes each field at bind index ordinal
 * plus one, and both readEntity methods read it at offset plus ordinal. Because all thirteen
 * positions are aligned across Properties, the CREATE TABLE text and four methods, a column
 * inserted anywhere shifts every later index in each of them.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.common.db.entity.SubPackage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for the SUB_PACKAGE table.
 */
public class SubPackageDao extends AbstractDao<SubPackage, Long> {

    public static final String TABLENAME = "SUB_PACKAGE";

    /**
     * Properties of entity SubPackage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Boxed Long key; null marks a package not yet inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Extra = new Property(1, String.class, "extra", false, "EXTRA");
        /**
         * The only primitive property, so it is the only non-id field bound and read without a
         * null check.
         */
        public final static Property Download_time = new Property(2, long.class, "download_time", false, "DOWNLOAD_TIME");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Userid = new Property(4, String.class, "userid", false, "USERID");
        public final static Property Pfgameid = new Property(5, String.class, "pfgameid", false, "PFGAMEID");
        public final static Property Pfgamename = new Property(6, String.class, "pfgamename", false, "PFGAMENAME");
        /**
         * Platformid is a String here and is stored as TEXT.
         */
        public final static Property Platformid = new Property(7, String.class, "platformid", false, "PLATFORMID");
        public final static Property Channel = new Property(8, String.class, "channel", false, "CHANNEL");
        public final static Property Download_url = new Property(9, String.class, "download_url", false, "DOWNLOAD_URL");
        public final static Property Platformname = new Property(10, String.class, "platformname", false, "PLATFORMNAME");
        public final static Property GameId = new Property(11, String.class, "gameId", false, "GAME_ID");
        /**
         * Last ordinal, 12: its bind index is 13 and it is read from cursor column offset plus 12.
         */
        public final static Property GameType = new Property(12, String.class, "gameType", false, "GAME_TYPE");
    }


    public SubPackageDao(DaoConfig config) {
        super(config);
    }

    public SubPackageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes a repeat call a no-op; false makes it fail on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUB_PACKAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EXTRA\" TEXT," + // 1: extra
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL," + // 2: download_time
                "\"ICON\" TEXT," + // 3: icon
                "\"USERID\" TEXT," + // 4: userid
                "\"PFGAMEID\" TEXT," + // 5: pfgameid
                "\"PFGAMENAME\" TEXT," + // 6: pfgamename
                "\"PLATFORMID\" TEXT," + // 7: platformid
                "\"CHANNEL\" TEXT," + // 8: channel
                "\"DOWNLOAD_URL\" TEXT," + // 9: download_url
                "\"PLATFORMNAME\" TEXT," + // 10: platformname
                "\"GAME_ID\" TEXT," + // 11: gameId
                "\"GAME_TYPE\" TEXT);"); // 12: gameType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUB_PACKAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubPackage entity) {
        // Eleven strings are skipped when null, so clearing is what keeps a reused statement from
        // writing the previous package's values into them.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves the INTEGER PRIMARY KEY unbound so SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(2, extra);
        }
        // download_time is bound unconditionally at index 3, between the extra and icon strings;
        // its column is NOT NULL.
        stmt.bindLong(3, entity.getDownload_time());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(5, userid);
        }

        String pfgameid = entity.getPfgameid();
        if (pfgameid != null) {
            stmt.bindString(6, pfgameid);
        }

        String pfgamename = entity.getPfgamename();
        if (pfgamename != null) {
            stmt.bindString(7, pfgamename);
        }

        // platformid goes in with bindString, as its column is TEXT.
        String platformid = entity.getPlatformid();
        if (platformid != null) {
            stmt.bindString(8, platformid);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(9, channel);
        }

        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(10, download_url);
        }

        String platformname = entity.getPlatformname();
        if (platformname != null) {
            stmt.bindString(11, platformname);
        }

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(12, gameId);
        }

        String gameType = entity.getGameType();
        if (gameType != null) {
            stmt.bindString(13, gameType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubPackage entity) {
        // Same thirteen bindings as the DatabaseStatement overload; any change must be made in
        // both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(2, extra);
        }
        stmt.bindLong(3, entity.getDownload_time());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(5, userid);
        }

        String pfgameid = entity.getPfgameid();
        if (pfgameid != null) {
            stmt.bindString(6, pfgameid);
        }

        String pfgamename = entity.getPfgamename();
        if (pfgamename != null) {
            stmt.bindString(7, pfgamename);
        }

        String platformid = entity.getPlatformid();
        if (platformid != null) {
            stmt.bindString(8, platformid);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(9, channel);
        }

        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(10, download_url);
        }

        String platformname = entity.getPlatformname();
        if (platformname != null) {
            stmt.bindString(11, platformname);
        }

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(12, gameId);
        }

        String gameType = entity.getGameType();
        if (gameType != null) {
            stmt.bindString(13, gameType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Mirrors the nullable Long key type by mapping a NULL column to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SubPackage readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; with offset 0, download_time is read from
        // column 2 with getLong and gameType from column 12.
        SubPackage entity = new SubPackage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // extra
            cursor.getLong(offset + 2), // download_time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pfgameid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pfgamename
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // platformid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // channel
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // download_url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // platformname
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // gameId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // gameType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SubPackage entity, int offset) {
        // Sets every mapped field on an existing instance, so none keeps a value from its earlier
        // state.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExtra(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getLong without an isNull test relies on DOWNLOAD_TIME being NOT NULL.
        entity.setDownload_time(cursor.getLong(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPfgameid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPfgamename(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlatformid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChannel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownload_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPlatformname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGameId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGameType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(SubPackage entity, long rowId) {
        // Copies the row id SQLite reported after insert into the entity, which fills in the id if
        // it was null when bound.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SubPackage entity) {
        // A null entity yields a null key; so does an entity whose id is still null.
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
