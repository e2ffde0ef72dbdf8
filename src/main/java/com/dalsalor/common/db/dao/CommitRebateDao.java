/*
 * Maps CommitRebate entities to the COMMIT_REBATE table for greenDAO: Properties names each column
 * with its ordinal, createTable and dropTable give the SQL, bindValues writes an entity into a
 * statement, and readEntity and readKey read one back from a cursor. The ordinals, the bind
 * indices (ordinal plus one) and the cursor offsets must stay in the same order, so adding or
 * moving a column means changing all of them together. The primary key is the game id itself, so
 * the table holds at most one row per game.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.common.db.entity.CommitRebate;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for the COMMIT_REBATE table.
 */
public class CommitRebateDao extends AbstractDao<CommitRebate, Long> {

    public static final String TABLENAME = "COMMIT_REBATE";

    /**
     * Properties of entity CommitRebate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property: being a primitive long, it has no null state and is always written, so
         * callers must set it before inserting.
         */
        public final static Property ClassifygameId = new Property(0, long.class, "classifygameId", true, "CLASSIFYGAME_ID");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property PhoneAccount = new Property(2, String.class, "phoneAccount", false, "PHONE_ACCOUNT");
        public final static Property Server = new Property(3, String.class, "server", false, "SERVER");
        public final static Property RoleName = new Property(4, String.class, "roleName", false, "ROLE_NAME");
    }


    public CommitRebateDao(DaoConfig config) {
        super(config);
    }

    public CommitRebateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DaoMaster passes false from OpenHelper.onCreate, where the database is new; true avoids
        // an error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMIT_REBATE\" (" + //
                "\"CLASSIFYGAME_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: classifygameId
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"PHONE_ACCOUNT\" TEXT," + // 2: phoneAccount
                "\"SERVER\" TEXT," + // 3: server
                "\"ROLE_NAME\" TEXT);"); // 4: roleName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMIT_REBATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommitRebate entity) {
        // Clearing first matters because the statement is reused: a null string is simply not
        // bound, and only a cleared slot writes NULL instead of the previous entity's value.
        stmt.clearBindings();
        // Because this key is the game id, insertOrReplace of a second entity with id 12
        // overwrites the stored account and role for game 12 rather than adding a row.
        stmt.bindLong(1, entity.getClassifygameId());

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }

        String phoneAccount = entity.getPhoneAccount();
        if (phoneAccount != null) {
            stmt.bindString(3, phoneAccount);
        }

        String server = entity.getServer();
        if (server != null) {
            stmt.bindString(4, server);
        }

        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(5, roleName);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the plain SQLiteStatement path; the two
     * must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommitRebate entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getClassifygameId());

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }

        String phoneAccount = entity.getPhoneAccount();
        if (phoneAccount != null) {
            stmt.bindString(3, phoneAccount);
        }

        String server = entity.getServer();
        if (server != null) {
            stmt.bindString(4, server);
        }

        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(5, roleName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public CommitRebate readEntity(Cursor cursor, int offset) {
        // The offset lets the entity be read from a wider cursor whose columns for this table
        // start later; for example, at offset 3 the account is read from column 4.
        CommitRebate entity = new CommitRebate( //
            cursor.getLong(offset + 0), // classifygameId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phoneAccount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // server
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // roleName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommitRebate entity, int offset) {
        entity.setClassifygameId(cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoneAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setServer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoleName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CommitRebate entity, long rowId) {
        entity.setClassifygameId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommitRebate entity) {
        if(entity != null) {
            return entity.getClassifygameId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
