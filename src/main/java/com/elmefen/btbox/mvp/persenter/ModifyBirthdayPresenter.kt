/*
 * Posts the current AppApplication.uid and a date string to set the user's birthday, passing the
 * reply's b field to ModifyBirthdayView.onModifyBirthday or the failure message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.ModifyBirthdayView
import com.vise.xsnow.http.ViseHttp

class ModifyBirthdayPresenter(var modifyBirthdayView: ModifyBirthdayView) : BasePresenter<ModifyBirthdayView>() {
    fun modifyBirthday(date: String) {
        ViseHttp.POST("/cdcloud/user/setBirthday")
                .addParam("uid", AppApplication.uid)
                .addParam("birthday", date)
                .request(object : CommonNewCallBack<CommonNewBean<Any>>() {
                    override fun onData(t: CommonNewBean<Any>) {
                        modifyBirthdayView.onModifyBirthday(t.b)
                    }

                    override fun onFail(msg: String) {
                        modifyBirthdayView.onFail(msg)
                    }
                })
    }

}
