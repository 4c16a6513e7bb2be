/*
 * Handles the send key of the video comment input. Non-blank text is submitted through
 * VideoCommentInputDialog.submitComment, and blank or whitespace-only text shows a prompt toast. A
 * send action always returns true, so the keyboard does not act on it further. Any other action
 * returns false and falls through to default handling.
 */
package app.ui.dialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.elmefen.btbox.R
import com.elmefen.btbox.view.dialog.VideoCommentInputDialog

class CommentSendActionListener(@JvmField val dialog: VideoCommentInputDialog) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val input = dialog.findCachedViewById(R.id.et_dialog_video_comment_input) as EditText
            if (!input.text.toString().trim().isEmpty()) {
                VideoCommentInputDialog.submitComment(dialog)
            } else {
                Toast.makeText(dialog.context, "请输入你要评论的内容", Toast.LENGTH_SHORT).show()
            }
            return true
        }
        return false
    }
}
