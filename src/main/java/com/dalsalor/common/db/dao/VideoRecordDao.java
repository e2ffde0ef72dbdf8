/*
 * Maps VideoRecord objects to rows of the VIDEO_RECORD SQLite table through greenDAO's
 * AbstractDao, with the long id as primary key. The Properties ordinals, the column list in
 * createTable, the bind indexes in bindValues and the cursor offsets in readEntity all follow one
 * column order (id, gamename, gameid, platformid, videoUrl, position, playstatus). Changing or
 * reordering a column means changing all four together. The superclass calls bindValues on insert
 * or update and readKey/readEntity when it loads rows.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.common.db.entity.VideoRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoRecordDao extends AbstractDao<VideoRecord, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "VIDEO_RECORD";

    /**
     * Properties of entity VideoRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which equals the cursor offset read in
         * readEntity and is one less than the bind index in bindValues; true marks _id as the
         * primary key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Gamename = new Property(1, String.class, "gamename", false, "GAMENAME");
        public final static Property Gameid = new Property(2, String.class, "gameid", false, "GAMEID");
        public final static Property Platformid = new Property(3, String.class, "platformid", false, "PLATFORMID");
        public final static Property VideoUrl = new Property(4, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property Position = new Property(5, long.class, "position", false, "POSITION");
        public final static Property Playstatus = new Property(6, int.class, "playstatus", false, "PLAYSTATUS");
    }


    public VideoRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is handed to the superclass along with the config.
     */
    public VideoRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "VIDEO_RECORD",
        // so calling it on an existing table does not fail; VIDEO_URL is UNIQUE, so inserting a
        // second row with the same non-null URL violates the constraint.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"GAMENAME\" TEXT," + // 1: gamename
                "\"GAMEID\" TEXT," + // 2: gameid
                "\"PLATFORMID\" TEXT," + // 3: platformid
                "\"VIDEO_URL\" TEXT UNIQUE ," + // 4: videoUrl
                "\"POSITION\" INTEGER NOT NULL ," + // 5: position
                "\"PLAYSTATUS\" INTEGER NOT NULL );"); // 6: playstatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoRecord entity) {
        // Clearing first matters because null string fields are skipped below; without it a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
        // The id is a primitive long, so it is always bound, including 0.
        stmt.bindLong(1, entity.getId());
 
        String gamename = entity.getGamename();
        // A null string is left unbound, which stores NULL in that TEXT column.
        if (gamename != null) {
            stmt.bindString(2, gamename);
        }
 
        String gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindString(3, gameid);
        }
 
        String platformid = entity.getPlatformid();
        if (platformid != null) {
            stmt.bindString(4, platformid);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(5, videoUrl);
        }
        // Position and playstatus are primitives bound unconditionally, which satisfies their NOT
        // NULL columns.
        stmt.bindLong(6, entity.getPosition());
        stmt.bindLong(7, entity.getPlaystatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoRecord entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type;
        // keep the two in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String gamename = entity.getGamename();
        if (gamename != null) {
            stmt.bindString(2, gamename);
        }
 
        String gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindString(3, gameid);
        }
 
        String platformid = entity.getPlatformid();
        if (platformid != null) {
            stmt.bindString(4, platformid);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(5, videoUrl);
        }
        stmt.bindLong(6, entity.getPosition());
        stmt.bindLong(7, entity.getPlaystatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity start partway through a wider row; the key sits in its first
        // column.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VideoRecord readEntity(Cursor cursor, int offset) {
        // Text columns are checked with isNull so a stored NULL comes back as null rather than a
        // string; numeric columns are NOT NULL and read directly.
        VideoRecord entity = new VideoRecord( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gamename
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gameid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // platformid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoUrl
            cursor.getLong(offset + 5), // position
            cursor.getInt(offset + 6) // playstatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoRecord entity, int offset) {
        // Fills an existing instance in place, using the same offsets as the constructor-based
        // readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setGamename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGameid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlatformid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosition(cursor.getLong(offset + 5));
        entity.setPlaystatus(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VideoRecord entity, long rowId) {
        // After an insert the row id SQLite assigned is copied into the entity; because _id is
        // INTEGER PRIMARY KEY, that row id is the _id value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VideoRecord entity) {
        // A null entity yields a null key; otherwise the primitive id is boxed to Long.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations on this table.
        return true;
    }
    
}
