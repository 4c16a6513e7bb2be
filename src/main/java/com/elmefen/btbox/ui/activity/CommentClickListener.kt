/*
 * Handles CommentActivity's two clicks, chosen by kind. Kind 0 hides the keyboard and closes the
 * screen. Kind 1 checks the comment text and passes the user, game id and text to the activity's
 * presenter.
 */
package com.elmefen.btbox.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast

import app.view.PayCallback.AppUtils

import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication

class CommentClickListener(private val kind: Int, private val activity: CommentActivity) :
	android.view.View.OnClickListener {
	public override fun onClick(v: View?) {
		when (this.kind) {
			0 -> {
				val content = this.activity.findViewById<View>(R.id.et_comment_content) as EditText
				AppUtils.hideKeyboard(activity, content)
				this.activity.finish()
			}

			1 -> {
				val etContent = this.activity.findViewById<View>(R.id.et_comment_content) as EditText
				// Trimming first means text made only of whitespace counts as empty and is
				// rejected with a toast.
				val content = etContent.getText().toString().trim()
				if (TextUtils.isEmpty(content)) {
					Toast.makeText(this.activity, "请输入评论内容", Toast.LENGTH_SHORT).show()
				} else {
					val presenter = this.activity.presenter
					val userid = AppApplication.userId
					val username = AppApplication.username
					val gameId = activity.gameId
					val content2 =
						activity.findViewById<View>(R.id.et_comment_content) as EditText
					// The user id and name come from AppApplication and the game id from the
					// activity. The field is read and trimmed again, so the text sent matches the
					// text checked.
					presenter.submitComment(
						userid,
						username,
						gameId,
						"0",
						content2.getText().toString().trim())
				}
			}
		}
	}
}
