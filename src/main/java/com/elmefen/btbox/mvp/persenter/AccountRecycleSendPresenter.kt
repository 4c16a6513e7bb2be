/*
 * Submits an account-recycle request as a multipart upload. sendAccountRecycle maps its arguments
 * onto the server's form keys, attaches the given files and routes the result to the view. On
 * success the view receives the response's b field through onSendAccountRecycle, and on failure it
 * receives the message through onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.mvp.view.AccountRecycleSendView
import com.vise.xsnow.http.ViseHttp
import java.io.File

class AccountRecycleSendPresenter(var accountRecycleSendView: AccountRecycleSendView):BasePresenter<AccountRecycleSendView>() {


    fun sendAccountRecycle(
        uid:String,
        gid:String,
        accountId:String,
        id:String,
        deviceType:String,
        price:String,
        ptb:String,
        title:String,
        des:String,
        pwd:String,
        server:String,
        type:String,
        yzm:String,
        fileMap:HashMap<String, File>) {
        // Several keys differ from the argument names: accountId goes as xiaohao_id, price as
        // prices, ptb as gathering, des as describe and pwd as secondary_code. Renaming a
        // parameter must therefore leave these strings unchanged.
        ViseHttp.UPLOAD("/cdcloud/OfficialTrans/submit")
            .addParam("uid",uid)
            .addParam("gid",gid)
            .addParam("xiaohao_id",accountId)
            .addParam("deviceType",deviceType)
            .addParam("prices",price)
            .addParam("gathering",ptb)
            .addParam("title",title)
            .addParam("describe",des)
            .addParam("secondary_code",pwd)
            .addParam("server",server)
            .addParam("type",type)
            .addParam("id",id)
            .addParam("yzm",yzm)
            .addFiles(fileMap)
            .request(object : CommonCallBack<CommonBean<Any>>() {
                override fun onData(t: CommonBean<Any>) {
                    accountRecycleSendView.onSendAccountRecycle(t.b)
                }

                override fun onFail(msg: String) {
                accountRecycleSendView.onFail(msg)
                }
            })

    }

}
