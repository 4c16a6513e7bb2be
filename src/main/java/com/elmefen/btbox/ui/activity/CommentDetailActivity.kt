/*
 * Shows one comment at the top of a list of its paged replies, and lets the user like the comment
 * and post a reply. loadComments builds each page request, and showCommentDetail fills headView
 * and appends to comments. page is the shared cursor: refresh resets it to 1 and load-more
 * increments it. The reply field is not focusable, so tapping it opens CommentBottomDialog.
 * Sending goes through sendReply and replyPresenter, and showProgress then clears the field and
 * reloads page 1. EventBus messages overwrite the field's text between the register in onCreate
 * and the unregister in onDestroy.
 */
package com.elmefen.btbox.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.CommentDetailAdapter
import app.base.BaseActivity
import app.image.ImageLoader
import app.presenter.CommentDetailCallBack
import app.presenter.CommentDetailPresenter
import app.presenter.CommentPresenter2
import app.presenter.GameGoodPresenter
import app.ui.download.CommentDialogListener
import app.view.PayCallback.AppUtils
import app.view.CommentDetailView
import app.view.ProgressView
import app.view.SuccessView2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.CommentDetailBean
import com.elmefen.btbox.bean.EventCommentInputChangeMsg
import com.elmefen.btbox.view.dialog.CommentBottomDialog

import kotlinx.android.synthetic.main.activity_comment_detail.*
import kotlinx.android.synthetic.main.head_comment_detail.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CommentDetailActivity : BaseActivity(), CommentDetailView, ProgressView {
    val presenter = CommentDetailPresenter(this)
    private val replyPresenter = CommentPresenter2(this)
    /**
     * The adapter is given this same list, so showCommentDetail changes it in place and then
     * notifies the adapter instead of building a new one.
     */
    private val comments = arrayListOf<CommentDetailBean.ListsDTO>()
    private var gid = ""
    private var commentId = ""
    /**
     * One-based page cursor; it is read by loadComments and showCommentDetail, so callers set it
     * before loading.
     */
    private var page = 1
    /**
     * Assigned in initView; initListener and showCommentDetail both dereference it, so initView
     * has to run first.
     */
    private lateinit var headView: View

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun start(context: Context, gid: String, commentId: String) {
            val intent = Intent(context, CommentDetailActivity::class.java)
            intent.putExtra("gid", gid)
            intent.putExtra("commentId", commentId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun sendReply(activity: CommentDetailActivity) {
            // Trimming makes whitespace-only input count as empty, so only the toast appears and
            // no request is sent.
            if (activity.et_comment_bottom_reply.text.toString().trim().isEmpty()) {
                Toast.makeText(
                    activity,
                    "请输入你要回复的内容",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Submits the trimmed text together with the current user and both ids taken from
                // the activity.
                activity.replyPresenter.submitComment(
                    AppApplication.userId,
                    AppApplication.username,
                    activity.gid,
                    activity.commentId,
                    activity.et_comment_bottom_reply.text.toString().trim()
                )
            }
        }
    }

    override fun initView() {
        tv_title.text = "评论详情"
        rv_comment_detail.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter gets gid as it stands now, which is the value onCreate read from the intent.
        rv_comment_detail.adapter = CommentDetailAdapter(comments, gid)
        headView = layoutInflater.inflate(R.layout.head_comment_detail, null)
        (rv_comment_detail.adapter as BaseQuickAdapter<*, *>).addHeaderView(headView)
        // With focus disabled, no keyboard opens on the field itself; its click listener (action
        // 1) opens the reply dialog instead.
        et_comment_bottom_reply.isFocusable = false
    }

    override fun initListener() {
        iv_back.setOnClickListener(ActionClickListener(DEFAULT_INDEX, this))
        et_comment_bottom_reply.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search IME action is handled. An empty trimmed value shows the toast
                // and returns true, which consumes the action; otherwise the keyboard is hidden
                // and false leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (findViewById<EditText>(R.id.et_search).text.toString().trim().isEmpty()) {
                        Toast.makeText(this@CommentDetailActivity, "请输入你要回复的内容", Toast.LENGTH_SHORT).show()
                        return true
                    } else {
                        AppUtils.hideKeyboard(this@CommentDetailActivity, findViewById<EditText>(R.id.et_search))
                        return false
                    }

                }
                return false
            }

        })
        et_comment_bottom_reply.setOnClickListener(ActionClickListener(1, this))
        iv_comment_bottom_send.setOnClickListener(ActionClickListener(2, this))
        headView.findViewById<TextView>(R.id.tv_comment_detail_comment_num).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                GameGoodPresenter(object : SuccessView2 {
                    override fun showSuccess(msg: String) {
                        val numView = headView.findViewById<TextView>(R.id.tv_comment_detail_comment_num)
                        // The new count is the loaded good value, or the shown text if nothing has
                        // loaded, plus one. "5" becomes "6", and a non-numeric value falls back to
                        // 0, giving "1". Because it starts from the loaded value, repeated
                        // successes keep showing good + 1.
                        numView.text = ((commentDetailBean?.main?.good ?: numView.text.toString())
                            .toIntOrNull() ?: 0).plus(1).toString()
                        headView.findViewById<TextView>(R.id.tv_comment_detail_comment_num).isSelected = true
                    }

                    override fun showToast(msg: String) {
                        Toast.makeText(this@CommentDetailActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                }).likeComment(AppApplication.userId, AppApplication.username, gid, commentId)
            }
        })
        // Refresh restarts at page 1, and load-more advances page before requesting, so
        // showCommentDetail sees the page being delivered.
        srl_all.setOnRefreshListener { page = 1; loadComments() }
        srl_all.setOnLoadMoreListener { page++;loadComments() }
    }

    override fun initStatusBar() {
        val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this)
        val color = ContextCompat.getColor(this, R.color.white)
        immersionBar.statusBarColorInt(color)
        val listener = object : com.gyf.immersionbar.OnKeyboardListener {
            override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {}
        }
        immersionBar.setOnKeyboardListener(listener)
        immersionBar.statusBarDarkFont(true, 1.0f)
        immersionBar.init()
    }

    override fun initData() {
        loadComments()
    }

    // Handles the back, reply input and send clicks by action index.
    class ActionClickListener(val action: Int, val target: Any) : View.OnClickListener {
        /**
         * target is cast to CommentDetailActivity, so these listeners only work with that
         * activity; action 0 closes it, and any action other than 0, 1 or 2 throws.
         */
        override fun onClick(v: View?) {
            when (action) {
                DEFAULT_INDEX -> (target as CommentDetailActivity).finish()
                1 -> {
                    val activity = target as CommentDetailActivity
                    // The dialog is seeded with the field's current trimmed text, so a draft
                    // carries over into it.
                    val dialog = CommentBottomDialog(
                        activity,
                        activity.et_comment_bottom_reply.text.toString().trim()
                    )
                    // Popup display options for the reply dialog
                    val popupInfo = com.lxj.xpopup.core.PopupInfo()
                    popupInfo.navigationBarColor = ContextCompat.getColor(activity, R.color.black)
                    popupInfo.isDismissOnBackPressed = true
                    popupInfo.isMoveUpToKeyboard = true
                    popupInfo.autoOpenSoftInput = true
                    popupInfo.popupAnimation = null
                    dialog.popupInfo = popupInfo
                    dialog.show()
                    // Kept in the public replyDialog field so the open popup stays reachable after
                    // this listener returns.
                    activity.replyDialog = dialog

                    dialog.setOnSendReplyListener(CommentDialogListener(activity))
                }

                2 -> sendReply(target as CommentDetailActivity)
                else -> throw NullPointerException()
            }
        }


    }

    @JvmField var replyDialog: BasePopupView? = null

    private var commentDetailBean: CommentDetailBean? = null
    /**
     * The header is refilled on every page. Page 1 additionally clears the list, shows the reply
     * heading only when replies exist, ends the refresh and re-enables load-more.
     */
    override fun showCommentDetail(commentDetailBean: CommentDetailBean) {
        this.commentDetailBean = commentDetailBean
        ImageLoader.loadCircleImage(
            this, commentDetailBean.main.avatar,
            headView.iv_comment_detail_comment_head, R.mipmap.default_head_boy
        )
        headView.tv_comment_detail_comment_name.text = commentDetailBean.main.full_name
        headView.tv_comment_detail_comment_content.text = commentDetailBean.main.content
        headView.tv_comment_detail_comment_time.text = commentDetailBean.main.createtime
        headView.tv_comment_detail_comment_num.text = commentDetailBean.main.good
        if (page == 1) {
            comments.clear()
            if (commentDetailBean.lists.isEmpty()) {
                headView.tv_head_comment_detail_reply.visibility = View.GONE
            } else {
                headView.tv_head_comment_detail_reply.visibility = View.VISIBLE
            }
            srl_all.finishRefresh()
            srl_all.setNoMoreData(false)
        }
        // With total_page 3, pages 1 and 2 end load-more normally, and page 3 switches to
        // no-more-data. A total_page of 0 also lands in the no-more-data branch.
        if (page < commentDetailBean.total_page) {
            srl_all.finishLoadMore(true)
        } else {
            srl_all.finishLoadMoreWithNoMoreData()
        }
        // Appending after the page-1 clear means a refresh replaces the list, while later pages
        // extend it.
        comments.addAll(commentDetailBean.lists)
        rv_comment_detail.adapter?.notifyDataSetChanged()
    }

    /**
     * Requests the current page of replies for this comment and game, and hands the response to
     * CommentDetailCallBack built on presenter.
     */
    fun loadComments() {
        val uid = AppApplication.userId
        val context = app.http.HttpConfig.context
        val request = app.http.request.ApiRequest("/cdcloud/comments/listscomments")
        request.addParam("type1", "1")
        request.addParam("appid", AppApplication.appId)
        request.addParam("gid", gid)
        request.addParam("uid", uid)
        request.addParam("pagecode", page.toString())
        request.addParam("comments_id", commentId)
        request.execute(CommentDetailCallBack(presenter))
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress(msg: String) {
        // Clears the input and reloads from page 1.
        et_comment_bottom_reply.setText("")
        page = 1
        loadComments()
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comment_detail
    }

    @Subscribe()
    fun onCommentInputChangeEvent(eventCommentInputChangeMsg: EventCommentInputChangeMsg) {
        // Overwrites the reply field with the message carried by the event.
        et_comment_bottom_reply.setText(eventCommentInputChangeMsg.msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra yields "null" as text, because Kotlin's toString on a null value returns
        // that string. Both ids are set before super.onCreate so they already hold the extras when
        // it runs.
        gid = intent.getStringExtra("gid").toString()
        commentId = intent.getStringExtra("commentId").toString()
        super.onCreate(savedInstanceState)
        // Registration here is paired with the unregister in onDestroy, so events reach the
        // activity only while it exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
