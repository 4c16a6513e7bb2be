/*
 * Shows a video's comments in a bottom popup, one page at a time, with a text line that holds a
 * draft for a new comment. onCreate subscribes to EventBus, binds CommentAdapter to the shared
 * comments list, wires the click, refresh and load-more listeners, and then asks commentPresenter
 * for the current page. The results come back through showComment: page 1 replaces the list, later
 * pages are appended, and the footer's no-more-data state comes from comparing page with
 * total_page. Outside listeners change the public page field and then call refreshComments to
 * reload.
 */
package com.elmefen.btbox.view.dialog

import android.content.Context
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CommentAdapter
import app.presenter.CommentPresenter
import app.presenter.CommentPresenter2
import app.view.CommentView
import app.view.ProgressView
import app.ui.dialog.VideoCommentItemClickListener
import app.ui.dialog.VideoCommentLoadMoreListener
import app.ui.dialog.VideoCommentRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.CommentBean
import com.elmefen.btbox.bean.EventCommentInputDismissMsg
import kotlinx.android.synthetic.main.dialog_video_comment.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.VideoCommentDialogClickListener

/**
 * @Description 视频评论弹框
 */
class VideoCommentDialog(context: Context,var gid:String,var commentNum:String):
    BottomPopupView(context),CommentView,ProgressView{
    private var commentPresenter:CommentPresenter
    /**
     * CommentAdapter gets this same list object in onCreate, so the list is changed in place and
     * never reassigned, and each change is followed by notifyDataSetChanged.
     */
    @JvmField var comments=ArrayList<CommentBean.CDTO.ListsDTO>()
    /**
     * One-based page number sent to loadComments; showComment treats 1 as a fresh load.
     */
    @JvmField var page=1
    var inputPresenter:CommentPresenter2
    init {
        commentPresenter= CommentPresenter(this)
        inputPresenter= CommentPresenter2(this)
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_video_comment
    }

    override fun onCreate() {
        // Paired with the unregister in beforeDismiss, so draft events only arrive between the
        // two calls.
        EventBus.getDefault().register(this)
        // The header uses commentNum from construction and is not updated when pages arrive.
        tv_dialog_video_comment_num.text="共"+commentNum+"条评论"
        rv_dialog_video_comment.layoutManager=LinearLayoutManager(context)
        rv_dialog_video_comment.adapter= CommentAdapter(comments,gid)
        // All three views share one listener class, told apart by the index 0, 1 or 2.
        tv_dialog_video_comment.setOnClickListener(VideoCommentDialogClickListener(0,this))
        iv_dialog_video_comment.setOnClickListener(VideoCommentDialogClickListener(1,this))
        tv_dialog_video_comment_close.setOnClickListener(VideoCommentDialogClickListener(2,this))
        (rv_dialog_video_comment.adapter as BaseQuickAdapter<*, *>).setOnItemClickListener(VideoCommentItemClickListener(this))
        srl_all.setOnRefreshListener(VideoCommentRefreshListener(this))
        srl_all.setOnLoadMoreListener(VideoCommentLoadMoreListener(this))
        // The first load uses page 1, the field's initial value.
        getData()
    }

    private fun getData() {
        commentPresenter.loadComments(AppApplication.userId,gid,page)
    }
    override fun showComment(commentBean: CommentBean) {
        // On page 1 the no-more-data flag is reset, so a refresh re-enables load-more after an
        // earlier end.
        if (page==1){
            comments.clear()
            srl_all.setNoMoreData(false)
        }
        // For example, with total_page 3, page 2 ends the load normally, while page 3 marks no
        // more data.
        if (page<commentBean.c.total_page){
            srl_all.finishLoadMore(true)
        }else{
            srl_all.finishLoadMoreWithNoMoreData()
        }
        comments.addAll(commentBean.c.lists)
        rv_dialog_video_comment.adapter?.notifyDataSetChanged()
    }

    override fun beforeDismiss() {
        EventBus.getDefault().unregister(this)
    }

    override fun showToast(msg: String) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show()
        // The send request fails here too, so only a running load-more steps the page back.
        if (srl_all.isLoading && page>1) page--
        srl_all.finishLoadMore(false)
    }

    override fun showProgress(msg: String) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show()
        // Clears the entry line, which also removes any draft put there by onCommentInputDismiss.
        tv_dialog_video_comment.text=""
    }


    @Subscribe
    fun onCommentInputDismiss(eventCommentInputDismissMsg: EventCommentInputDismissMsg){
        // Shows the trimmed text the input dialog posts from its beforeDismiss, so an unsent
        // draft stays visible here.
        tv_dialog_video_comment.text=eventCommentInputDismissMsg.content
    }

    companion object {
        /**
         * Loads the dialog's current page; the refresh and load-more listeners set page first.
         */
        @JvmStatic
        fun refreshComments(dialog: VideoCommentDialog) {
            dialog.getData()
        }
    }
}
