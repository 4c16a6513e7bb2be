/*
 * Handles the four click targets of ForgetPwdActivity, chosen by the index given at construction:
 * 0 closes the screen, 1 opens WorkOrderActivity, 2 requests a verification code and 3 validates
 * the form and posts the reset request. Field values are read from the activity's views at click
 * time and trimmed. Each failed check shows a toast and returns before any request is made.
 * Results arrive later through presenters built on the activity, which implements their view
 * interfaces.
 */
package com.elmefen.btbox.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.Toast

import app.presenter.CodePresenter
import app.presenter.ForgetPwdCallback
import app.presenter.ForgetPwdPresenter
import app.view.PayCallback.AppUtils

import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.utils.Base64Http

import kotlinx.android.synthetic.main.activity_forget_pwd.*

import org.json.JSONException
import org.json.JSONObject

class ForgetPwdClickListener(
    private val index: Int,
    private val mActivity: ForgetPwdActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                AppUtils.hideKeyboard(mActivity)
                mActivity.finish()
            }
            1 -> {
                WorkOrderActivity.start(mActivity)
            }
            2 -> {
                // Trimming means a field holding only spaces counts as empty.
                val phone: String = mActivity.et_forget_pwd_phone.text.toString().trim()
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(mActivity, "请输入账号", Toast.LENGTH_SHORT).show()
                    return
                }
                // The second argument is passed as given. The activity, as CodeView, receives the
                // outcome.
                CodePresenter(mActivity).sendVerifyCode(phone, "5")
            }
            3 -> {
                val phone: String = mActivity.et_forget_pwd_phone.text.toString().trim()
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(mActivity, "请输入账号", Toast.LENGTH_SHORT).show()
                    return
                }
                val yzm: String = mActivity.et_forget_pwd_phone_code.text.toString().trim()
                if (TextUtils.isEmpty(yzm)) {
                    Toast.makeText(mActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
                    return
                }
                val password: String = mActivity.et_forget_pwd_pwd.text.toString().trim()
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(mActivity, "请输入密码", Toast.LENGTH_SHORT).show()
                    return
                }
                // Length is checked after trimming. For example, "abc12" (5 characters) is
                // rejected, "abc123" (6) passes, and a 13-character value is rejected. One CJK
                // character anywhere rejects even a valid length.
                if (password.length < 6 || password.length > 12 || mActivity.chineseCharPattern.matcher(
                        password
                    ).find()
                ) {
                    Toast.makeText(mActivity, "密码只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show()
                    return
                }
                val presenter = ForgetPwdPresenter(mActivity)
                try {
                    // The form has one password field, so the same value fills both password and
                    // repassword. The device id and session token come from AppApplication.
                    val json = JSONObject()
                    json.put("appid", AppApplication.deviceId)
                    json.put("phone", phone)
                    json.put("password", password)
                    json.put("repassword", password)
                    json.put("yzm", yzm)
                    json.put("cpsid", AppApplication.sessionToken)
                    Base64Http.postHttpNew(
                        "https://api.example/cdcloud/user/forgetPassword", json.toString(),
                        Any::class.java, ForgetPwdCallback(presenter)
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

}
