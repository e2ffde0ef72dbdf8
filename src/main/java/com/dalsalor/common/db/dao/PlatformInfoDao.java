/*
 * Stores and loads PlatformInfo objects in the seven-column PLATFORM_INFO table for greenDAO.
 * Unlike tables keyed by a nullable Long, the id here is a primitive long under a NOT NULL primary
 * key, so each write binds the entity's own id and each read takes it without a null check. The
 * int and long fields sit in NOT NULL columns and the three strings in nullable TEXT columns. Bind
 * index is ordinal plus one and cursor index is offset plus ordinal, so Properties, the CREATE
 * TABLE text and the bind and read methods must change together.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.common.db.entity.PlatformInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for the PLATFORM_INFO table.
 */
public class PlatformInfoDao extends AbstractDao<PlatformInfo, Long> {

    public static final String TABLENAME = "PLATFORM_INFO";

    /**
     * Properties of entity PlatformInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primitive long key: there is no null to signal a fresh row, so the caller's value is
         * used as the key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Platformid = new Property(1, long.class, "platformid", false, "PLATFORMID");
        public final static Property CoinName = new Property(2, String.class, "coinName", false, "COIN_NAME");
        public final static Property Radio = new Property(3, String.class, "radio", false, "RADIO");
        /**
         * int properties are stored in INTEGER columns; bindValues widens them with bindLong and
         * readEntity narrows them back with getInt.
         */
        public final static Property SingleChargeTips = new Property(4, int.class, "singleChargeTips", false, "SINGLE_CHARGE_TIPS");
        public final static Property MutilChargeTips = new Property(5, int.class, "mutilChargeTips", false, "MUTIL_CHARGE_TIPS");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
    }


    public PlatformInfoDao(DaoConfig config) {
        super(config);
    }

    public PlatformInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLATFORM_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"PLATFORMID\" INTEGER NOT NULL," + // 1: platformid
                "\"COIN_NAME\" TEXT," + // 2: coinName
                "\"RADIO\" TEXT," + // 3: radio
                "\"SINGLE_CHARGE_TIPS\" INTEGER NOT NULL," + // 4: singleChargeTips
                "\"MUTIL_CHARGE_TIPS\" INTEGER NOT NULL," + // 5: mutilChargeTips
                "\"CONTENT\" TEXT);"); // 6: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns dropping an absent table into a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLATFORM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlatformInfo entity) {
        stmt.clearBindings();
        // The id is bound even when it is 0, so SQLite does not choose it here; two entities with
        // the same id collide on the primary key.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getPlatformid());

        String coinName = entity.getCoinName();
        if (coinName != null) {
            stmt.bindString(3, coinName);
        }

        String radio = entity.getRadio();
        if (radio != null) {
            stmt.bindString(4, radio);
        }
        // No null check: both counts are primitives in NOT NULL columns, so a value is present to
        // bind.
        stmt.bindLong(5, entity.getSingleChargeTips());
        stmt.bindLong(6, entity.getMutilChargeTips());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlatformInfo entity) {
        stmt.clearBindings();
        // Same binding as the DatabaseStatement overload; the two must stay identical.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getPlatformid());

        String coinName = entity.getCoinName();
        if (coinName != null) {
            stmt.bindString(3, coinName);
        }

        String radio = entity.getRadio();
        if (radio != null) {
            stmt.bindString(4, radio);
        }
        stmt.bindLong(5, entity.getSingleChargeTips());
        stmt.bindLong(6, entity.getMutilChargeTips());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The NOT NULL _id column lets the key be read without an isNull test.
        return cursor.getLong(offset + 0);
    }

    @Override
    public PlatformInfo readEntity(Cursor cursor, int offset) {
        // With offset 0, the strings coinName, radio and content come from columns 2, 3 and 6 and
        // each may be null; the numeric columns are read directly.
        PlatformInfo entity = new PlatformInfo( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // platformid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // coinName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // radio
            cursor.getInt(offset + 4), // singleChargeTips
            cursor.getInt(offset + 5), // mutilChargeTips
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlatformInfo entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setPlatformid(cursor.getLong(offset + 1));
        entity.setCoinName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRadio(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSingleChargeTips(cursor.getInt(offset + 4));
        entity.setMutilChargeTips(cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(PlatformInfo entity, long rowId) {
        // Since _id is INTEGER PRIMARY KEY it is SQLite's row id, so rowId equals the id just
        // bound and this write leaves the value unchanged.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlatformInfo entity) {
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
