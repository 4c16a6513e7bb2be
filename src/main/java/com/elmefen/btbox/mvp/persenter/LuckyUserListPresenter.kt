/*
 * Fetches the lottery user list with no parameters; CommonListNewCallBack parses the reply as a
 * CommonListNewBean<LuckyUserListBean>, its d field goes to LuckyUserListView.onGetLuckyUserList,
 * and failures go to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.LuckyUserListBean
import com.elmefen.btbox.mvp.view.LuckyUserListView
import com.vise.xsnow.http.ViseHttp

class LuckyUserListPresenter(var luckyUserListView: LuckyUserListView) : BasePresenter<LuckyUserListView>() {
    fun getLuckyUserList() {
        ViseHttp.POST("/cdcloud/luck/lottery_user")
                .request(object : CommonListNewCallBack<CommonListNewBean<LuckyUserListBean>>() {
                    override fun onData(t: CommonListNewBean<LuckyUserListBean>) {
                        luckyUserListView.onGetLuckyUserList(t.d)
                    }

                    override fun onFail(msg: String) {
                        luckyUserListView.onFail(msg)
                    }
                })
    }

}
