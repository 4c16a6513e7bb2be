/*
 * Opens the greenDAO database file vhsy.db when the class is first loaded and hands out DAO
 * sessions over it. The static initializer needs AppApplication.instance to be set already; if it
 * is null, loading the class throws. The application object must therefore exist before any code
 * touches this class. getSession builds a new DaoSession on every call, so separate callers do not
 * share a session's entity cache.
 */
package app.image;

import android.database.sqlite.SQLiteDatabase;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.greendao.gen.DaoMaster;
import com.elmefen.btbox.greendao.gen.DaoSession;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseHolder {
    public static final DatabaseHolder INSTANCE = new DatabaseHolder();
    public static DaoMaster daoMaster;

    public static DaoSession getSession() {
        DaoMaster master = daoMaster;
        if (master != null) {
            DaoSession newSession = master.newSession();
            Intrinsics.checkNotNullExpressionValue(newSession, "daoMaster.newSession()");
            return newSession;
        }
        Intrinsics.throwUninitializedPropertyAccessException("daoMaster");
        throw null;
    }

    static {
        AppApplication.Companion companion = AppApplication.Companion;
        Objects.requireNonNull(companion);
        AppApplication app = AppApplication.instance;
        if (app != null) {
            // greenDAO's DevOpenHelper creates the tables on first open and drops and recreates
            // all of them when the schema version changes.
            SQLiteDatabase writableDatabase = new DaoMaster.DevOpenHelper(app, "vhsy.db").getWritableDatabase();
            DaoMaster master = new DaoMaster(writableDatabase);
            daoMaster = master;
            if (master != null) {
                DaoSession newSession = master.newSession();
                Intrinsics.checkNotNullExpressionValue(newSession, "daoMaster.newSession()");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("daoMaster");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
    }
}
