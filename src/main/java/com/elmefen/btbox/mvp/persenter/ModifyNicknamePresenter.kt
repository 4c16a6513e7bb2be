/*
 * Sends a nickname change for the current user and reports the outcome to the view given at
 * construction. The user id and app id are read from AppApplication when the call runs, so both
 * must already be set before modifyNickname is called.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.ModifyNicknameView
import com.vise.xsnow.http.ViseHttp

/**
 * 修改昵称
 */
class ModifyNicknamePresenter(var modifyNicknameView: ModifyNicknameView) : BasePresenter<ModifyNicknameView>() {

    fun modifyNickname(nickname: String) {
        ViseHttp.POST("https://api.example/cdcloud/user/setName")
                .addParam("uid", AppApplication.uid)
                .addParam("name", nickname)
                .addParam("appid", AppApplication.VHSDK_APPID)
                .request(object : CommonNewCallBack<CommonNewBean<String>>() {
                    override fun onFail(msg: String) {
                        modifyNicknameView.onFail(msg)
                    }

                    // On success only the response's b field reaches the view through
                    // onModifyNickname, and the rest of the CommonNewBean is dropped.
                    override fun onData(t: CommonNewBean<String>) {
                        modifyNicknameView.onModifyNickname(t.b)
                    }
                })
    }
}
