/*
 * Handles the save and cancel buttons of the nickname dialog, picked by mode; any other mode
 * throws NullPointerException.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.elmefen.btbox.R
import com.elmefen.btbox.view.dialog.NicknameModifyDialog

// mode picks the action: 0 saves the nickname, 1 closes the dialog
class NicknameSaveListener(
    @JvmField val mode: Int,
    @JvmField val dialog: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                swallowSaveClick(dialog as NicknameModifyDialog)
                return
            }
            1 -> {
                swallowCancelClick(dialog as NicknameModifyDialog)
                return
            }
            else -> throw NullPointerException()
        }
    }
}

private fun swallowSaveClick(dialog: NicknameModifyDialog) {
    val nickname = (dialog.findCachedView(R.id.et_nickname_modify) as EditText).text.toString()
    // A blank or whitespace-only nickname only shows a toast and leaves the dialog open. Otherwise
    // the trimmed text goes to onModifyNicknameListener before dismiss, so the listener runs while
    // the dialog is still showing.
    if (TextUtils.isEmpty(nickname.trim())) {
        Toast.makeText(dialog.context, "请输入昵称", Toast.LENGTH_SHORT).show()
    } else {
        dialog.onModifyNicknameListener.onNicknameModified((dialog.findCachedView(R.id.et_nickname_modify) as EditText).text.toString().trim())
        dialog.dismiss()
    }
}

private fun swallowCancelClick(dialog: NicknameModifyDialog) {
    dialog.dismiss()
}
