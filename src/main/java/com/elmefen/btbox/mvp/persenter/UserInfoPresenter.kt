/*
 * Fetches account information for one uid and passes the d field of the
 * CommonNewBean<UserInfoBean> reply to onGetUserInfo, or the failure message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.UserInfoBean
import com.elmefen.btbox.mvp.view.UserInfoView
import com.vise.xsnow.http.ViseHttp

class UserInfoPresenter(var userInfoView: UserInfoView) : BasePresenter<UserInfoView>() {
    fun getUserInfo(uid: String) {
        // The uid comes from the caller here, whereas the avatar upload reads it from
        // AppApplication.
        val request = ViseHttp.POST("/cdcloud/mycenter/account_info")
                .addParam("uid", uid)
        request.request(object : CommonNewCallBack<CommonNewBean<UserInfoBean>>() {
            override fun onData(t: CommonNewBean<UserInfoBean>) {
                userInfoView.onGetUserInfo(t.d)
            }

            override fun onFail(msg: String) {
                userInfoView.onFail(msg)
            }
        })
    }
}
