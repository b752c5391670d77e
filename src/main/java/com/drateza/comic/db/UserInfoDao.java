/*
 * Maps the UserInfo object to the USER_INFO table, with one column for each of its eleven fields.
 * Every field except the Long key clientUserIndex is stored as TEXT, including age, vitality and
 * the sign-in flag. bindValues writes the fields to statement positions 1 to 11 in Properties
 * order, and readEntity reads them from cursor positions offset+0 to offset+10. A null field is
 * written as NULL and read back as null. Unlike the other two tables, the key column has no
 * AUTOINCREMENT, so an index given by the caller is stored as it is.
 */
package com.drateza.comic.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drateza.comic.user.entity.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Name of the table created and dropped below.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, which is stored in CLIENT_USER_INDEX rather than in _id.
         * Each ordinal must agree with the createTable column order, with the bind position
         * (ordinal plus one) and with the readEntity offset.
         */
        public final static Property ClientUserIndex = new Property(0, Long.class, "clientUserIndex", true, "CLIENT_USER_INDEX");
        public final static Property ClientUserName = new Property(1, String.class, "clientUserName", false, "CLIENT_USER_NAME");
        public final static Property ClientUserPassword = new Property(2, String.class, "clientUserPassword", false, "CLIENT_USER_PASSWORD");
        public final static Property ClientUserGender = new Property(3, String.class, "clientUserGender", false, "CLIENT_USER_GENDER");
        public final static Property ClientUserNickName = new Property(4, String.class, "clientUserNickName", false, "CLIENT_USER_NICK_NAME");
        public final static Property ClientUserMail = new Property(5, String.class, "clientUserMail", false, "CLIENT_USER_MAIL");
        public final static Property ClientUserAge = new Property(6, String.class, "clientUserAge", false, "CLIENT_USER_AGE");
        public final static Property ClientUserImageUrl = new Property(7, String.class, "clientUserImageUrl", false, "CLIENT_USER_IMAGE_URL");
        public final static Property ClientUserVitality = new Property(8, String.class, "clientUserVitality", false, "CLIENT_USER_VITALITY");
        public final static Property ClientUserAutograph = new Property(9, String.class, "clientUserAutograph", false, "CLIENT_USER_AUTOGRAPH");
        /**
         * The last ordinal is 10, so an entity spans 11 cursor columns, offset+0 to offset+10.
         */
        public final static Property IsTodaySign = new Property(10, String.class, "isTodaySign", false, "IS_TODAY_SIGN");
    }

    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY without AUTOINCREMENT: a row inserted with a null index gets one
        // more than the current largest index, and the index of a deleted row may come back.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"CLIENT_USER_INDEX\" INTEGER PRIMARY KEY," + // 0: clientUserIndex
                "\"CLIENT_USER_NAME\" TEXT," + // 1: clientUserName
                "\"CLIENT_USER_PASSWORD\" TEXT," + // 2: clientUserPassword
                "\"CLIENT_USER_GENDER\" TEXT," + // 3: clientUserGender
                "\"CLIENT_USER_NICK_NAME\" TEXT," + // 4: clientUserNickName
                "\"CLIENT_USER_MAIL\" TEXT," + // 5: clientUserMail
                "\"CLIENT_USER_AGE\" TEXT," + // 6: clientUserAge
                "\"CLIENT_USER_IMAGE_URL\" TEXT," + // 7: clientUserImageUrl
                "\"CLIENT_USER_VITALITY\" TEXT," + // 8: clientUserVitality
                "\"CLIENT_USER_AUTOGRAPH\" TEXT," + // 9: clientUserAutograph
                "\"IS_TODAY_SIGN\" TEXT);"); // 10: isTodaySign
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // The statement is reused between entities, so bindings are cleared first. Otherwise a
        // null field would keep the previous user's value instead of becoming NULL.
        stmt.clearBindings();

        Long clientUserIndex = entity.getClientUserIndex();
        // A set index is written as given; a null one lets SQLite pick the index on insert.
        if (clientUserIndex != null) {
            stmt.bindLong(1, clientUserIndex);
        }

        // From here on each text field is bound at its ordinal plus one, and only when it is not
        // null.
        String clientUserName = entity.getClientUserName();
        if (clientUserName != null) {
            stmt.bindString(2, clientUserName);
        }

        // The password is written as plain text, exactly as the entity holds it.
        String clientUserPassword = entity.getClientUserPassword();
        if (clientUserPassword != null) {
            stmt.bindString(3, clientUserPassword);
        }

        String clientUserGender = entity.getClientUserGender();
        if (clientUserGender != null) {
            stmt.bindString(4, clientUserGender);
        }

        String clientUserNickName = entity.getClientUserNickName();
        if (clientUserNickName != null) {
            stmt.bindString(5, clientUserNickName);
        }

        String clientUserMail = entity.getClientUserMail();
        if (clientUserMail != null) {
            stmt.bindString(6, clientUserMail);
        }

        // Age is kept as a string, so the value is stored without any numeric check.
        String clientUserAge = entity.getClientUserAge();
        if (clientUserAge != null) {
            stmt.bindString(7, clientUserAge);
        }

        String clientUserImageUrl = entity.getClientUserImageUrl();
        if (clientUserImageUrl != null) {
            stmt.bindString(8, clientUserImageUrl);
        }

        String clientUserVitality = entity.getClientUserVitality();
        if (clientUserVitality != null) {
            stmt.bindString(9, clientUserVitality);
        }

        String clientUserAutograph = entity.getClientUserAutograph();
        if (clientUserAutograph != null) {
            stmt.bindString(10, clientUserAutograph);
        }

        // IsTodaySign has ordinal 10, so it is bound at position 11, the last parameter.
        String isTodaySign = entity.getIsTodaySign();
        if (isTodaySign != null) {
            stmt.bindString(11, isTodaySign);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // The platform statement is wrapped so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, read as null when NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // A fresh UserInfo is filled by the overload below, which can also refill an existing
        // object.
        UserInfo entity = new UserInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Offsets run 0 to 10 in Properties order. Each isNull check keeps a NULL column as null
        // instead of the 0 or empty value the getter would give.
        entity.setClientUserIndex(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClientUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClientUserPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClientUserGender(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClientUserNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClientUserMail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClientUserAge(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClientUserImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClientUserVitality(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setClientUserAutograph(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Offset 10 matches bind position 11 in bindValues.
        entity.setIsTodaySign(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Runs after an insert, so the entity carries the index SQLite used. When the caller had
        // already set the index, this is that same value.
        entity.setClientUserIndex(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        // Returns null both for a null entity and for one without an index.
        return entity != null ? entity.getClientUserIndex() : null;
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getClientUserIndex() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update() write changed fields back to the row with the same index.
        return true;
    }
}
