/*
 * Handles the change-password dialog. Action 0 closes it, and action 1 runs a chain of checks
 * before posting the change. The old and new fields must be non-blank, and the new and repeat
 * fields must match; each failure shows its own toast and stops there. On success, a
 * PwdModifyPresenter is wrapped in a PwdModifyCallback, and the device id, user id and both
 * trimmed passwords go out as JSON through Base64Http.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.presenter.PwdModifyCallback
import app.presenter.PwdModifyPresenter
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.utils.Base64Http
import com.elmefen.btbox.view.dialog.PwdModifyDialog
import org.json.JSONException
import org.json.JSONObject

class PwdModifyClickListener(action: Int, owner: Any) : View.OnClickListener {
    val action: Int
    val owner: Any
    override fun onClick(view: View?) {
        when (action) {
            // Closing sends no request and leaves the typed fields unused.
            0 -> (owner as PwdModifyDialog).dismiss()
            1 -> {
                val oldPwd: EditText = (owner as PwdModifyDialog).findViewById(R.id.et_pwd_modify_old)
                val oldPwdStr = oldPwd.getText().toString()
                // Checks run in the order old, new, then match, so only the first failing rule is
                // reported. For example, " " in the old field stops here even when the other
                // fields are filled.
                if (TextUtils.isEmpty(oldPwdStr.trim())) {
                    Toast.makeText((owner as PwdModifyDialog).context, "请输入旧密码", Toast.LENGTH_SHORT).show()
                } else {
                    val newPwd: EditText = (owner as PwdModifyDialog).findViewById(R.id.et_pwd_modify_new)
                    val newPwdStr = newPwd.getText().toString()
                    if (TextUtils.isEmpty(newPwdStr.trim())) {
                        Toast.makeText((owner as PwdModifyDialog).context, "请输入新密码", Toast.LENGTH_SHORT).show()
                    } else {
                        val newPwdToMatch: EditText = (owner as PwdModifyDialog).findViewById(R.id.et_pwd_modify_new)
                        val newPwdToMatchStr = newPwdToMatch.getText().toString()
                        val againPwd: EditText = (owner as PwdModifyDialog).findViewById(R.id.et_pwd_modify_again)
                        // This is an exact, case-sensitive comparison of the field texts as typed,
                        // before any trimming.
                        if (newPwdToMatchStr == againPwd.getText().toString()) {
                            val presenter = PwdModifyPresenter(owner as PwdModifyDialog)
                            val uid: String = AppApplication.userId
                            val oldPwdToSend: EditText = (owner as PwdModifyDialog).findViewById(R.id.et_pwd_modify_old)
                            // Both passwords are trimmed before sending, so leading and trailing
                            // spaces do not reach the request.
                            val oldPwdS = oldPwdToSend.getText().toString().trim()
                            val newPwdToSend: EditText = (owner as PwdModifyDialog).findViewById(R.id.et_pwd_modify_new)
                            val newPwdS = newPwdToSend.getText().toString().trim()
                            try {
                                val json = JSONObject()
                                json.put("appid", AppApplication.deviceId)
                                json.put("uid", uid)
                                json.put("oldPass", oldPwdS)
                                json.put("newPass", newPwdS)
                                Base64Http.postHttpNew(
                                    "https://api.example/cdcloud/user/setPass",
                                    json.toString(),
                                    Any::class.java,
                                    PwdModifyCallback(presenter)
                                )
                            } catch (e: JSONException) {
                                // On JSONException nothing is sent and the dialog stays open with
                                // no toast.
                                e.printStackTrace()
                            }
                        } else {
                            Toast.makeText((owner as PwdModifyDialog).context, "两次输入的密码不一致", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }

    init
    {
        this.action = action
        this.owner = owner
    }
}
