package com.elmefen.btbox.view.dialog

import android.content.Context
import android.widget.Toast
import app.view.PayCallback
import app.view.ProgressView
import app.ui.dialog.CommentSendActionListener
import app.ui.dialog.VideoCommentInputClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.EventCommentInputDismissMsg
import kotlinx.android.synthetic.main.dialog_video_comment_input.view.*
import org.greenrobot.eventbus.EventBus

/**
 * @Description 视频评论输入弹框
 */
class VideoCommentInputDialog protected constructor(context: Context): BottomPopupView(context),ProgressView{
    lateinit var gid:String
    /**
     * Must be assigned before onCreate runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var content:String
    fun findCachedViewById(id: Int): android.view.View? = findViewById(id)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_video_comment_input
    }

    override fun onCreate() {
        et_dialog_video_comment_input.setText(content)
        // Puts the cursor after the restored draft.
        et_dialog_video_comment_input.setSelection(content.length)
        et_dialog_video_comment_input.setOnEditorActionListener(CommentSendActionListener(this))
        iv_dialog_video_comment_input.setOnClickListener(VideoCommentInputClickListener(this))
    }

    override fun beforeDismiss() {
        // Sends the trimmed text back to VideoCommentDialog, which shows it as the draft.
        EventBus.getDefault().post(EventCommentInputDismissMsg(et_dialog_video_comment_input.text.toString().trim()))
    }

    /**
     * True once a positive height has been seen; dismiss() runs only on a drop from positive to
     * zero or below. Heights 0, 300, 0, 0 call dismiss() once, at the third value.
     */
    private var keyboardShown = false
    override fun onKeyBoardStateChanged(height: Int) {
        if (keyboardShown && height <= 0) {
            keyboardShown = false
            dismiss()
        }
        if (height > 0) {
            keyboardShown = true
        }
    }

    private fun sendComment() {
        val uid=AppApplication.userId
        val username=AppApplication.username
        val comment=et_dialog_video_comment_input.text.toString().trim()
        // No sender is set up for the comment, so this always fails
        throw NullPointerException()
    }

    override fun showToast(msg: String) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show()
    }

    override fun showProgress(msg: String) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show()
        PayCallback.AppUtils.hideKeyboard(context,et_dialog_video_comment_input)
    }

    companion object {
        /**
         * The send button and the keyboard's send action both send the dialog's comment.
         */
        @JvmStatic
        fun sendComment(dialog: VideoCommentInputDialog) = dialog.sendComment()

        @JvmStatic
        fun submitComment(dialog: VideoCommentInputDialog) = dialog.sendComment()
    }
}
