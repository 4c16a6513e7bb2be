/*
 * Uploads a local image as the user's avatar, together with the uid from AppApplication, and
 * passes the c field of the CommonBean<String> reply to onUploadUserPic, or the message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.mvp.view.UploadUserPicView
import com.vise.xsnow.http.ViseHttp
import java.io.File

class UploadUserPicPresenter(var uploadUserPicView: UploadUserPicView) : BasePresenter<UploadUserPicView>() {
    fun uploadUserPic(url: String) {
        ViseHttp.UPLOAD("/cdcloud/file/uploadavart")
                .addParam("uid", AppApplication.uid)
                .addImageFile("personal_image", File(url))
                .request(object : CommonCallBack<CommonBean<String>>() {
                    override fun onData(t: CommonBean<String>) {
                        uploadUserPicView.onUploadUserPic(t.c)
                    }

                    override fun onFail(msg: String) {
                        uploadUserPicView.onFail(msg)
                    }
                })
    }
}
