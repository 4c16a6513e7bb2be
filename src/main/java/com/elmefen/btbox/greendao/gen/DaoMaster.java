/*
 * Sets up the greenDAO schema for SearchHistoryDaoBeanDao. The constructor registers that DAO
 * class at schema version 1, createAllTables and dropAllTables pass through to its static table
 * methods, and newSession builds DaoSession objects from the registered configs. OpenHelper
 * creates the table on first open, and DevOpenHelper rebuilds it on upgrade.
 */
package com.elmefen.btbox.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point of the search history database: holds the schema and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed both to the base class and to OpenHelper, so raising it is what makes an existing
     * database run onUpgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        SearchHistoryDaoBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        SearchHistoryDaoBeanDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a raw Android database in StandardDatabase and hands over to the Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SearchHistoryDaoBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Uses a session-scoped identity cache by default; the overload below lets the caller
        // choose the scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables when the database file is new.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /**
     * For development: an upgrade drops every table and creates them anew, so stored rows are lost.
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The table is dropped before it is created again, because onCreate passes false and
            // so issues CREATE TABLE without IF NOT EXISTS, which fails on a table that still
            // exists.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
