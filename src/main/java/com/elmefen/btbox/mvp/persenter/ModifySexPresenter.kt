/*
 * Posts a new sex value for a given user and passes either the failure message or the response's b
 * field to the view given at construction. Unlike the nickname call, the user id comes from the
 * caller and no app id is sent.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.ModifySexView
import com.vise.xsnow.http.ViseHttp

/**
 * 修改性别
 */
class ModifySexPresenter(var modifySexView: ModifySexView) : BasePresenter<ModifySexView>() {

    /**
     * Both arguments are sent as given, and nothing here checks the sex value.
     */
    fun modifySex(uid: String, sex: String) {
        ViseHttp.POST("/cdcloud/user/setSex")
                .addParam("uid", uid)
                .addParam("sex", sex)
                .request(object : CommonNewCallBack<CommonNewBean<String>>() {
                    override fun onFail(msg: String) {
                        modifySexView.onFail(msg)
                    }

                    override fun onData(t: CommonNewBean<String>) {
                        modifySexView.onModifySex(t.b)
                    }
                })
    }
}
