/*
 * Drives the phone binding dialog, which has two modes chosen by the dialog's type field: type 0
 * binds the typed phone number, and any other type unbinds using only the stored user id. Action 0
 * requests a verification code through CodePresenter, by phone number or by user id. Action 1
 * closes the dialog. Action 2 validates the fields and posts the bind or unbind request through
 * Base64Http. Each request wraps a fresh PhoneBindingPresenter in a callback, and results return
 * to the dialog through that presenter.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.presenter.CodePresenter
import app.presenter.PhoneBindingCallback
import app.presenter.PhoneBindingPresenter
import app.presenter.PhoneBindingCallback2
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.utils.Base64Http
import com.elmefen.btbox.view.dialog.PhoneBindingDialog
import org.json.JSONException
import org.json.JSONObject

/**
 * owner must be a PhoneBindingDialog because every branch casts it. type is read at click time, so
 * the current mode always decides the branch.
 */
class PhoneBindingClickListener(action: Int, owner: Any) : View.OnClickListener {
    val action: Int
    val owner: Any
    override fun onClick(view: View?) {
        when (action) {
            // In bind mode the code goes to the typed number, and a blank or whitespace-only
            // number stops with a toast before any request.
            0 -> if ((owner as PhoneBindingDialog).type == 0) {
                val phone: EditText = (owner as PhoneBindingDialog).findViewById(R.id.et_phone_binding_phone)
                val phoneStr = phone.getText().toString()
                if (TextUtils.isEmpty(phoneStr.trim())) {
                    Toast.makeText((owner as PhoneBindingDialog).context, "请输入手机号", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    CodePresenter(owner as PhoneBindingDialog)
                        .sendVerifyCode(
                            (owner as PhoneBindingDialog).findViewById<EditText>(R.id.et_phone_binding_phone)
                                .getText().toString().trim(),
                            "1"
                        )
                }
            } else {
                // Unbind mode reads no phone field, and the code request is keyed by the stored
                // user id alone.
                CodePresenter(owner as PhoneBindingDialog).sendVerifyCodeByUid(
                    AppApplication.userId, "7"
                )
            }
            1 -> (owner as PhoneBindingDialog).dismiss()
            2 -> {
                // Only bind mode checks the phone before the code. The early return skips the code
                // check, so a user missing both sees only the phone toast.
                if ((owner as PhoneBindingDialog).type == 0) {
                    val phone: EditText = (owner as PhoneBindingDialog).findViewById(R.id.et_phone_binding_phone)
                    val phoneStr = phone.getText().toString()
                    if (TextUtils.isEmpty(phoneStr.trim())) {
                        Toast.makeText((owner as PhoneBindingDialog).context, "请输入手机号", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                }
                val code: EditText = (owner as PhoneBindingDialog).findViewById(R.id.et_phone_binding_code)
                val codeStr = code.getText().toString()
                // A code that is blank after trimming falls to the toast at the end of this
                // branch, and nothing is sent.
                if (!TextUtils.isEmpty(codeStr.trim())) {
                    if ((owner as PhoneBindingDialog).type == 0) {
                        val presenter = PhoneBindingPresenter(owner as PhoneBindingDialog)
                        val uid: String = AppApplication.userId
                        val phone1: EditText = (owner as PhoneBindingDialog).findViewById(R.id.et_phone_binding_phone)
                        val phoneS = phone1.getText().toString().trim()
                        val code1: EditText = (owner as PhoneBindingDialog).findViewById(R.id.et_phone_binding_code)
                        val codeS = code1.getText().toString().trim()
                        try {
                            val json = JSONObject()
                            // Bind sends the device id, user id, trimmed phone and trimmed code.
                            // Unbind below sends only the user id and the code.
                            json.put("appid", AppApplication.deviceId)
                            json.put("uid", uid)
                            json.put("phone", phoneS)
                            json.put("yzm", codeS)
                            // Binding reports through PhoneBindingCallback and unbinding through
                            // PhoneBindingCallback2.
                            Base64Http.postHttpNew(
                                "https://api.example/cdcloud/user/phoneBinding",
                                json.toString(),
                                Any::class.java,
                                PhoneBindingCallback(presenter)
                            )
                        } catch (e: JSONException) {
                            // On JSONException nothing is sent and the dialog stays open with no
                            // message.
                            e.printStackTrace()
                        }
                    } else {
                        val presenter = PhoneBindingPresenter(owner as PhoneBindingDialog)
                        val uid: String = AppApplication.userId
                        val code1: EditText = (owner as PhoneBindingDialog).findViewById(R.id.et_phone_binding_code)
                        val codeS = code1.getText().toString().trim()
                        try {
                            val json = JSONObject()
                            json.put("uid", uid)
                            json.put("yzm", codeS)
                            Base64Http.postHttpNew(
                                "https://api.example/cdcloud/user/jieBinding",
                                json.toString(),
                                Any::class.java,
                                PhoneBindingCallback2(presenter)
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    Toast.makeText((owner as PhoneBindingDialog).context, "请输入验证码", Toast.LENGTH_SHORT).show()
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
