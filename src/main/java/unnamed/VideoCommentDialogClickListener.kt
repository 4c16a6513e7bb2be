/*
 * Handles the video comment dialog. Action 0 opens the full comment screen for the dialog's gid,
 * or the login screen when no user id is stored. Action 1 submits the trimmed text through the
 * dialog's inputPresenter. Action 2 closes the dialog.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.ui.activity.CommentActivity
import com.elmefen.btbox.ui.activity.LoginActivity
import com.elmefen.btbox.view.dialog.VideoCommentDialog

class VideoCommentDialogClickListener(action: Int, owner: Any) : View.OnClickListener {
    val action: Int
    val owner: Any
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                var login = true
                val context: Context = (owner as VideoCommentDialog).context
                // An empty user id starts LoginActivity for a result with request code 10010 and
                // skips the comment screen. The dialog is dismissed in both cases.
                if (TextUtils.isEmpty(AppApplication.userId)) {
                    login = false
                    val intent = Intent(context, LoginActivity::class.java)
                    (context as FragmentActivity).startActivityForResult(intent, 10010)
                }
                if (login) CommentActivity.start(
                    (owner as VideoCommentDialog).context,
                    (owner as VideoCommentDialog).gid
                )
                (owner as VideoCommentDialog).dismiss()
            }
            // Sends the stored user id and name, the dialog's gid and a fixed "0", followed by the
            // trimmed text of the comment view.
            1 -> (owner as VideoCommentDialog).inputPresenter.submitComment(
                AppApplication.userId,
                AppApplication.username,
                (owner as VideoCommentDialog).gid,
                "0",
                (owner as VideoCommentDialog).findViewById<TextView>(R.id.tv_dialog_video_comment).getText()
                    .toString().trim()
            )
            2 -> (owner as VideoCommentDialog).dismiss()
            else -> throw NullPointerException()
        }
    }

    init
    {
        this.action = action
        this.owner = owner
    }
}
