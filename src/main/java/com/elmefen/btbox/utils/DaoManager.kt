/*
 * Opens one greenDAO database through DaoMaster's development helper the first time the object is
 * used, and each read of session hands out a new DaoSession from that shared master.
 */
package com.elmefen.btbox.utils

import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.greendao.gen.DaoMaster
import com.elmefen.btbox.greendao.gen.DaoSession

object DaoManager {
    private var daoSession: DaoSession
    private var daoMaster: DaoMaster

    val session: DaoSession
        get() = daoMaster.newSession()

    init {
        val helper = DaoMaster.DevOpenHelper(AppApplication.getInstance(), "vhsy.db")
        daoMaster = DaoMaster(helper.writableDatabase)
        daoSession = daoMaster.newSession()
    }
}
