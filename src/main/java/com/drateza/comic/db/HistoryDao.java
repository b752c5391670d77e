/*
 * Maps History objects to the HISTORY table, which has the columns _id, PATH and TIME. Writes go
 * through bindValues, which binds the fields to statement positions 1 to 3 in Properties order.
 * Reads go through readEntity, which takes the same columns from cursor positions offset+0 to
 * offset+2. The key is the nullable Long id: an entity without an id is inserted, and then gets
 * the row id that SQLite assigned.
 */
package com.drateza.comic.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drateza.comic.home.entity.History;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY".
 */
public class HistoryDao extends AbstractDao<History, Long> {

    public static final String TABLENAME = "HISTORY";

    /**
     * Properties of entity History.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals must match both the column order in createTable and the cursor offsets in
         * readEntity. The true flag marks the primary key, which is stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
    }

    public HistoryDao(DaoConfig config) {
        super(config);
    }

    public HistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, SQLite never gives a new row the id of a deleted one.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATH\" TEXT," + // 1: path
                "\"TIME\" TEXT);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, History entity) {
        // Statements are reused, so they are cleared first. A null field skips its bind; without
        // the clear it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves position 1 unbound (NULL), so on insert SQLite chooses the id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, History entity) {
        // The platform statement is wrapped so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the same code read an entity whose columns begin partway through a wider
        // row, as in a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public History readEntity(Cursor cursor, int offset) {
        History entity = new History();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, History entity, int offset) {
        // The isNull checks keep a NULL column as null instead of the 0 that getLong would give.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(History entity, long rowId) {
        // Runs after an insert so the entity carries its new id. For example, if the largest id
        // ever used is 5, the entity gets 6.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(History entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(History entity) {
        // Unlike getKey, this method expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update() write changed fields back into an existing row.
        return true;
    }
}
