/*
 * Stores push entries, each a title and a time kept as text, in the JPUSH_ENTITY table under an
 * auto-increment _id. bindValues writes the fields to statement positions 1 to 3 in Properties
 * order, and readEntity reads the same columns back from cursor positions offset+0 to offset+2.
 * Null fields stay NULL in both directions, and an inserted entity gets its new id back through
 * updateKeyAfterInsert.
 */
package com.drateza.comic.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drateza.comic.push.JPushEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JPUSH_ENTITY".
 */
public class JPushEntityDao extends AbstractDao<JPushEntity, Long> {

    public static final String TABLENAME = "JPUSH_ENTITY";

    /**
     * Properties of entity JPushEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column _id. Every ordinal must agree with the createTable
         * column order and with the readEntity offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PushTitle = new Property(1, String.class, "pushTitle", false, "PUSH_TITLE");
        /**
         * PUSH_TIME is plain TEXT, so any sorting on it compares strings, not dates.
         */
        public final static Property PushTime = new Property(2, String.class, "pushTime", false, "PUSH_TIME");
    }

    public JPushEntityDao(DaoConfig config) {
        super(config);
    }

    public JPushEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, the ids of deleted entries are not reused for new ones.
        db.execSQL("CREATE TABLE " + constraint + "\"JPUSH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PUSH_TITLE\" TEXT," + // 1: pushTitle
                "\"PUSH_TIME\" TEXT);"); // 2: pushTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JPUSH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JPushEntity entity) {
        // Cleared first because greenDAO reuses the statement; otherwise a null title or time
        // would keep the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // With no id, position 1 stays NULL and SQLite assigns the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Position 2 is PushTitle's ordinal 1 plus one, since statement parameters count from 1
        // and cursor columns from 0.
        String pushTitle = entity.getPushTitle();
        if (pushTitle != null) {
            stmt.bindString(2, pushTitle);
        }

        String pushTime = entity.getPushTime();
        if (pushTime != null) {
            stmt.bindString(3, pushTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JPushEntity entity) {
        // Wraps the platform statement so that both overloads share one set of binds.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, which starts at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public JPushEntity readEntity(Cursor cursor, int offset) {
        // A fresh entity filled by the overload below, which can also refill an existing object.
        JPushEntity entity = new JPushEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JPushEntity entity, int offset) {
        // NULL columns become null fields rather than 0 or an empty string.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPushTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPushTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(JPushEntity entity, long rowId) {
        // Writes the SQLite row id into the entity, so a later update or delete can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JPushEntity entity) {
        // Null for a null entity as well as for one that was never saved.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(JPushEntity entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on stored entries.
        return true;
    }
}
