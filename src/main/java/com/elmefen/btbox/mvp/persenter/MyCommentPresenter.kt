/*
 * Fetches the user's comments one page at a time. getMyComment posts the uid and page number, and
 * the callback hands the view either the response's d payload or the failure message.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.MyCommentBean
import com.elmefen.btbox.mvp.view.MyCommentView
import com.vise.xsnow.http.ViseHttp

class MyCommentPresenter(var myCommentView :MyCommentView ) : BasePresenter<MyCommentView>() {

    /**
     * 我的评论
     */
    fun getMyComment(uid:String,pageNum:Int){
        // Parameters go out as strings, so pageNum 3 is sent as "3" under the key pagecode.
        ViseHttp.POST("/cdcloud/mycenter/my_comments")
            .addParam("uid", uid)
            .addParam("pagecode", pageNum.toString())
            .request(object : CommonNewCallBack<CommonNewBean<MyCommentBean>>(){
                // Only t.d reaches the view; the rest of the response wrapper is dropped here.
                override fun onData(t: CommonNewBean<MyCommentBean>) {
                    myCommentView.onGetMyComment(t.d)
                }

                override fun onFail(msg: String) {
                    myCommentView.onFail(msg)
                }

            })
    }
}
