/*
 * Lists the signed-in user's comments in a vertical RecyclerView with a header showing comment_num
 * and good_num. initData requests page 1 for AppApplication.userId and hands the reply to
 * MyCommentCallback, which is given the presenter. That presenter was built with this activity as
 * its MyCommentView, and showMyComment fills the shared list and header.
 */
package com.elmefen.btbox.ui.activity

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MyCommentAdapter
import app.base.BaseActivity
import app.presenter.MyCommentCallback
import app.presenter.MyCommentPresenter
import app.view.MyCommentView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.MyCommentBean

class MyCommentActivity : BaseActivity(), MyCommentView {

    override fun getLayoutId(): Int {
        return R.layout.activity_my_comment
    }

    private var presenter = MyCommentPresenter(this)

    /**
     * Shared with MyCommentAdapter by reference. showMyComment changes it in place, so the adapter
     * only needs a notify to redraw.
     */
    private val comments = ArrayList<MyCommentBean.ListsDTO>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "我的评论"

        findViewById<RecyclerView>(R.id.rv_my_comment).layoutManager=LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        findViewById<RecyclerView>(R.id.rv_my_comment).adapter=MyCommentAdapter(comments)

        // Inflated with no parent and added as the adapter's header, so it scrolls with the
        // comments.
        val headView=layoutInflater.inflate(R.layout.head_my_comment,null)
        (findViewById<RecyclerView>(R.id.rv_my_comment).adapter as BaseQuickAdapter<*, *>).addHeaderView(headView)
    }

    override fun initData() {
        val request = app.http.request.ApiRequest("/cdcloud/mycenter/my_comments")
        request.addParam("uid", AppApplication.userId)
        // Only the first page is requested; no later pages are loaded on this screen.
        request.addParam("pagecode", "1")
        request.execute(MyCommentCallback(presenter))
    }

    override fun initListener() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }


    override fun showMyComment(myCommentBean: MyCommentBean) {
        // Clearing first makes each reply replace the list rather than append to it.
        comments.clear()
        comments.addAll(myCommentBean.lists)
        findViewById<RecyclerView>(R.id.rv_my_comment).adapter?.notifyDataSetChanged()

        // The header views are looked up through the activity, which works because the header
        // lives inside the RecyclerView's hierarchy.
        findViewById<TextView>(R.id.tv_head_my_comment_comment).text=myCommentBean.comment_num
        findViewById<TextView>(R.id.tv_head_my_comment_parse).text=myCommentBean.good_num.toString()
    }

    /**
     * Messages from the presenter are ignored on this screen.
     */
    override fun showToast(msg: String) {}
}
