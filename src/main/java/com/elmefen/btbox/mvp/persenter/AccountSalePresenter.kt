/*
 * Submits an account-sale listing as a multipart upload to the transaction path. It uses the same
 * form keys as the recycle submission but the CommonNewBean and CommonNewCallBack types.
 * saleAccount builds the request and forwards either the response's b field to onSaleAccount or
 * the failure message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.AccountSaleView
import com.vise.xsnow.http.ViseHttp
import java.io.File

class AccountSalePresenter(var accountSaleView: AccountSaleView) :BasePresenter<AccountSaleView>() {


    fun saleAccount(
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

        ViseHttp.UPLOAD("/cdcloud/transaction/submit")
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
            .addParam("yzm",yzm)
            .addParam("id",id)
            .addFiles(fileMap)
            .request(object : CommonNewCallBack<CommonNewBean<Any>>() {
                override fun onData(t: CommonNewBean<Any>) {
                    accountSaleView.onSaleAccount(t.b)
                }

                override fun onFail(msg: String) {
                    accountSaleView.onFail(msg)
                }
            })

    }

}
