/*
 * Maps SearchHistoryDaoBean objects to a four-column SQLite table: id, uid, keyword and time.
 * Writes go through bindValues, which fills statement parameters from the entity. Reads go through
 * readEntity, which fills an entity from cursor columns starting at a given offset. After an
 * insert, updateKeyAfterInsert stores the new row id in the entity, and getKey and hasKey use that
 * id to tell stored entities from new ones.
 */
package com.elmefen.btbox.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elmefen.btbox.bean.SearchHistoryDaoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the table SEARCH_HISTORY_DAO_BEAN. Values always go through statement bindings.
 */
public class SearchHistoryDaoBeanDao extends AbstractDao<SearchHistoryDaoBean, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_DAO_BEAN";

    /**
     * The columns, for queries such as Properties.Uid.eq(uid).
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position: readEntity reads the column at offset plus
         * ordinal, and bindValues binds it at ordinal plus one, because statement parameters start
         * at 1.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Uid = new Property(1, String.class, "uid", false, "UID");
        public static final Property Keyword = new Property(2, String.class, "keyword", false, "KEYWORD");
        public static final Property Time = new Property(3, long.class, "time", false, "TIME");
    }

    public SearchHistoryDaoBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false this statement fails if the table already exists. TIME is
        // declared NOT NULL to match the primitive long it is read into.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"UID\" TEXT,"
                + "\"KEYWORD\" TEXT,"
                + "\"TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryDaoBean entity) {
        // Clearing is needed because null fields are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value, while a cleared parameter binds
        // as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next AUTOINCREMENT row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(3, keyword);
        }
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryDaoBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(3, keyword);
        }
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SearchHistoryDaoBean readEntity(Cursor cursor, int offset) {
        SearchHistoryDaoBean entity = new SearchHistoryDaoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistoryDaoBean entity, int offset) {
        // With offset 0 the columns are read as _id at 0, UID at 1, KEYWORD at 2 and TIME at 3.
        // The null checks turn NULL columns into null values; the TIME column is read without one.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKeyword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryDaoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistoryDaoBean entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(SearchHistoryDaoBean entity) {
        // Unlike getKey, this reads the id without a null check, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
