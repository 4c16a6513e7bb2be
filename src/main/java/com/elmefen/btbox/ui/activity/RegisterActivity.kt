/*
 * Runs a registration screen with two forms: phone number plus SMS code, or a username with the
 * password typed twice. The integer-keyed ClickHandler and FocusHandler classes wire every button
 * and field. The shared registerMode field, set by the tab clicks, decides which form the register
 * click validates and posts through Base64Http with a RegisterCallback around the
 * RegisterPresenter. CodePresenter and RegisterPresenter report back through showVerifyCode,
 * showRegisterResult and showToast. A successful registration triggers a login with the returned
 * credentials, and only that login's success stores the user and closes the screen.
 */
package com.elmefen.btbox.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.base.BaseActivity
import app.presenter.RegisterCallback
import app.presenter.CodePresenter
import app.presenter.LoginPresenter
import app.presenter.RegisterPresenter
import app.view.PayCallback.AppUtils
import app.view.CodeView
import app.view.RegisterView
import app.view.UserDaoView
import app.image.DeviceUtils
import app.image.LoginFileStore
import app.image.Preference
import app.image.ResendCountDownTimer
import app.image.SaveAccountTask
import com.google.gson.Gson
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.EventLoginMsg
import com.elmefen.btbox.bean.RegisterBean
import com.elmefen.btbox.bean.UserDaoBean
import com.elmefen.btbox.utils.Base64Http
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * Acts as the view for both presenters, so their results come back through the CodeView and
 * RegisterView overrides at the bottom of the class.
 */
class RegisterActivity : BaseActivity(), CodeView, RegisterView {
    /**
     * 0 selects the phone form and 1 the username form. Click types 1 and 2 write it and click
     * type 6 reads it, so the phone form applies until the username tab is tapped.
     */
    private var registerMode = 0
    /**
     * Both presenters are built at construction with this activity as their view, so their
     * callbacks land in this instance.
     */
    private val codePresenter = CodePresenter(this)
    private val registerPresenter = RegisterPresenter(this)
    /**
     * Matches one character in U+4E00 to U+9FA5, the common CJK ideograph block. Calling find() on
     * it rejects a value if such a character appears anywhere in it.
     */
    private val chinesePattern: Pattern = Pattern.compile("[\u4e00-\u9fa5]")
    /**
     * Preference-backed property under key "login_username" with an empty-string default. It is
     * written only after a successful login in showRegisterResult.
     */
    var usernameDao: String by Preference(this, "login_username", "")

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun initView() {
    }

    /**
     * Each handler receives a type code that must match a branch in its when block; a code with no
     * branch reaches the else that throws.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back_register).setOnClickListener(ClickHandler(0, this))
        findViewById<TextView>(R.id.tv_register_tab_phone).setOnClickListener(ClickHandler(1, this))
        findViewById<TextView>(R.id.tv_register_tab_pwd).setOnClickListener(ClickHandler(2, this))
        findViewById<TextView>(R.id.tv_register_protocol_agree).setOnClickListener(ClickHandler(3, this))
        findViewById<TextView>(R.id.tv_register_protocol).setOnClickListener(ClickHandler(4, this))
        findViewById<TextView>(R.id.tv_register_code_get).setOnClickListener(ClickHandler(5, this))
        findViewById<TextView>(R.id.tv_register_register).setOnClickListener(ClickHandler(6, this))

        // Focus codes do not follow field order: the phone-form password is 0, the phone number is
        // 4 and the code is 5. Each code maps to its own underline view in FocusHandler.
        findViewById<EditText>(R.id.et_register_phone_phone).onFocusChangeListener = FocusHandler(4, this)
        findViewById<EditText>(R.id.et_register_phone_code).onFocusChangeListener = FocusHandler(5, this)
        findViewById<EditText>(R.id.et_register_phone_pwd).onFocusChangeListener = FocusHandler(0, this)
        findViewById<EditText>(R.id.et_register_pwd_name).onFocusChangeListener = FocusHandler(1, this)
        findViewById<EditText>(R.id.et_register_pwd_pwd).onFocusChangeListener = FocusHandler(2, this)
        findViewById<EditText>(R.id.et_register_pwd_again).onFocusChangeListener = FocusHandler(3, this)
    }

    /**
     * One listener class serves every button, with type choosing the action. It keeps a reference
     * to the activity for as long as the view holding it lives.
     */
    private class ClickHandler internal constructor(
        private val type: Int,
        private val activity: RegisterActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> {
                    // Hides the soft keyboard before finishing so it does not stay open over the
                    // previous screen.
                    AppUtils.hideKeyboard(activity)
                    activity.finish()
                }

                1 -> {
                    // Switches to the phone form: shows its layout and indicator, hides the
                    // username ones, and colours the selected tab text blue.
                    activity.registerMode = 0
                    activity.findViewById<LinearLayout>(R.id.ll_register_phone).visibility = View.VISIBLE
                    activity.findViewById<LinearLayout>(R.id.ll_register_pwd).visibility = View.GONE
                    activity.findViewById<View>(R.id.view_register_phone).visibility = View.VISIBLE
                    activity.findViewById<View>(R.id.view_register_pwd).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.tv_register_tab_phone).setTextColor(activity.resources.getColor(R.color.color_blue))
                    activity.findViewById<TextView>(R.id.tv_register_tab_pwd).setTextColor(activity.resources.getColor(R.color.color_1b1b1b))
                }

                2 -> {
                    // Mirror of type 1 for the username form.
                    activity.registerMode = 1
                    activity.findViewById<LinearLayout>(R.id.ll_register_phone).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.ll_register_pwd).visibility = View.VISIBLE
                    activity.findViewById<View>(R.id.view_register_phone).visibility = View.GONE
                    activity.findViewById<View>(R.id.view_register_pwd).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tv_register_tab_phone)
                        .setTextColor(activity.resources.getColor(R.color.color_1b1b1b))
                    activity.findViewById<TextView>(R.id.tv_register_tab_pwd)
                        .setTextColor(activity.resources.getColor(R.color.color_blue))
                }

                3 -> {
                    // The TextView's selected state serves as the agreement checkbox. Register
                    // reads it only after every field check passes.
                    val tvAgree = activity.findViewById<TextView>(R.id.tv_register_protocol_agree)
                    tvAgree.isSelected = !tvAgree.isSelected
                }

                // Opens the agreement page inside WebUrlActivity with a title meaning "user
                // platform agreement".
                4 -> WebUrlActivity.start(activity, "http://api.example/cdcloud/user/agreement", "用户平台协议")

                5 -> {
                    val phoneEdit = activity.findViewById<EditText>(R.id.et_register_phone_phone)
                    val sPhone = phoneEdit.text.toString().trim()
                    // Only emptiness is checked here; the number is sent as typed, after trimming.
                    if (TextUtils.isEmpty(sPhone)) {
                        Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show()
                        return
                    }
                    activity.codePresenter.sendVerifyCode(sPhone, "4")
                }

                6 -> {
                    // Starts as the "please read and agree" prompt. If every field check passes
                    // but the agreement is not ticked, this message is the one shown.
                    var msg = "请阅读并同意《用户平台协议》"
                    if (activity.registerMode == 0) {
                        val sPhone =
                            activity.findViewById<EditText>(R.id.et_register_phone_phone).text.toString().trim()
                        val sPwd =
                            activity.findViewById<EditText>(R.id.et_register_phone_pwd).text.toString().trim()
                        val sCode =
                            activity.findViewById<EditText>(R.id.et_register_phone_code).text.toString().trim()

                        // The first failing check wins. Example: phone "12345" with a password and
                        // code filled passes the empty checks, then fails length 5 < 6, so the
                        // 6-to-12 account message is shown.
                        if (TextUtils.isEmpty(sPhone)) {
                            msg = "请输入账号"
                        } else if (TextUtils.isEmpty(sPwd)) {
                            msg = "请输入密码"
                        } else if (TextUtils.isEmpty(sCode)) {
                            msg = "请输入验证码"
                        } else if (sPhone.length < 6 || sPhone.length > 12 || activity.chinesePattern.matcher(sPhone)
                                .find()
                        ) {
                            msg = "账号只能由6到12位英文或数字组成"
                        } else if (sPwd.length < 6 || sPwd.length > 12 || activity.chinesePattern.matcher(sPwd)
                                .find()
                        ) {
                            msg = "密码只能由6到12位英文或数字组成"
                        } else if (sCode.length != 6) {
                            msg = "验证码格式错误"
                        } else {
                            val tvAgree = activity.findViewById<TextView>(R.id.tv_register_protocol_agree)
                            // Only a ticked agreement sends the request; otherwise control falls
                            // through to the toast with the initial message.
                            if (tvAgree.isSelected) {
                                val presenter = activity.registerPresenter
                                val imei = DeviceUtils.getDeviceId(activity)
                                try {
                                    // Builds the request body. A JSONException is caught and
                                    // printed, and the return below still runs, so no toast
                                    // appears.
                                    val json = JSONObject().apply {
                                        put("appid", AppApplication.appId)
                                        put("phone", sPhone)
                                        put("password", sPwd)
                                        put("yzm", sCode)
                                        put("cpsid", AppApplication.cpsId)
                                        put("imei", imei)
                                    }
                                    // The JSON text is posted, the response is parsed as
                                    // RegisterBean, and the result goes to RegisterCallback, which
                                    // wraps the presenter.
                                    Base64Http.postHttpNew(
                                        "http://api.example/cdcloud/user/register",
                                        json.toString(), RegisterBean::class.java,
                                        RegisterCallback(presenter)
                                    )
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                // Returns before the toast because the outcome arrives later
                                // through the presenter's callbacks.
                                return
                            }
                        }
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                    } else {
                        // Username form: no SMS code; instead the password must be typed twice.
                        val sName =
                            activity.findViewById<EditText>(R.id.et_register_pwd_name).text.toString().trim()
                        val sPwd =
                            activity.findViewById<EditText>(R.id.et_register_pwd_pwd).text.toString().trim()
                        val sPwdAgain =
                            activity.findViewById<EditText>(R.id.et_register_pwd_again).text.toString().trim()
                        val chinesePattern: Pattern = Pattern.compile("[\u4e00-\u9fa5]")

                        if (TextUtils.isEmpty(sName)) {
                            msg = "请输入账号"
                        } else if (TextUtils.isEmpty(sPwd)) {
                            msg = "请输入密码"
                        } else if (TextUtils.isEmpty(sPwdAgain)) {
                            msg = "请再次输入密码"
                        } else if (sName.length < 6 || sName.length > 12 || chinesePattern.matcher(sName).find()) {
                            msg = "账号只能由6到12位英文或数字组成"
                        } else if (sPwd.length < 6 || sPwd.length > 12 || chinesePattern.matcher(sPwd).find()) {
                            msg = "密码只能由6到12位英文或数字组成"
                        } else if (sPwd != sPwdAgain) {
                            msg = "请保证前后输入的密码一致"
                        } else {
                            val tvAgree = activity.findViewById<TextView>(R.id.tv_register_protocol_agree)
                            if (tvAgree.isSelected) {
                                val presenter = activity.registerPresenter
                                val imei = DeviceUtils.getDeviceId(activity)
                                try {
                                    val json = JSONObject().apply {
                                        put("appid", AppApplication.appId)
                                        // The account goes under "user_login" instead of "phone",
                                        // and no code field is sent; the endpoint differs from the
                                        // phone form.
                                        put("user_login", sName)
                                        put("password", sPwd)
                                        put("cpsid", AppApplication.cpsId)
                                        put("imei", imei)
                                    }
                                    Base64Http.postHttpNew(
                                        "http://api.example/cdcloud/user/GeneralReg",
                                        json.toString(), RegisterBean::class.java,
                                        RegisterCallback(presenter)
                                    )
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                return
                            }
                        }
                        // Reached whenever a check fails or the agreement is unticked, showing the
                        // message chosen above.
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                    }
                }

                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Recolours the underline view that belongs to a field when that field gains or loses focus.
     */
    private class FocusHandler internal constructor(
        private val type: Int,
        private val activity: RegisterActivity
    ) :
        View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            val viewId: Int
            // Maps a focus code to its underline view; the codes must match those assigned in
            // initListener.
            when (type) {
                0 -> viewId = R.id.view_register_pwd_input
                1 -> viewId = R.id.view_register_pwd_name
                2 -> viewId = R.id.view_register_pwd_pwd
                3 -> viewId = R.id.view_register_pwd_again
                4 -> viewId = R.id.view_register_phone_input
                5 -> viewId = R.id.view_register_code_input
                else -> throw NullPointerException()
            }
            // Blue while focused, light grey otherwise.
            activity.findViewById<View>(viewId).setBackgroundColor((if (hasFocus) activity.resources.getColor(R.color.color_blue) else activity.resources.getColor(R.color.color_EBEBEB)))
        }
    }


    /**
     * Called after a code request: shows the message, then starts a 60,000 ms countdown ticking
     * every 1,000 ms on the get-code button. Each call creates a new timer.
     */
    override fun showVerifyCode(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        ResendCountDownTimer(this, findViewById<TextView>(R.id.tv_register_code_get), 60 * 1000L, 1000L).start()
    }

    /**
     * Registration success is followed by a login with the credentials the server returned; the
     * screen closes only if that login succeeds.
     */
    override fun showRegisterResult(registerBean: RegisterBean, msg: String) {
        AppUtils.hideKeyboard(this)
        // Copied because the inner callback has its own msg parameter. This way the toast shows
        // the registration message, not the login one.
        val registerMsg = msg
        val presenter = LoginPresenter(object : UserDaoView {
            override fun showUserDao(loginResponseBean: UserDaoBean, msg: String) {
                Toast.makeText(this@RegisterActivity, registerMsg, Toast.LENGTH_SHORT).show()
                // Order matters: the application fields and currentUser are set before
                // EventLoginMsg is posted, so subscribers see the new user.
                AppApplication.setUserId(loginResponseBean.id)
                AppApplication.setUsername(loginResponseBean.username)

                AppApplication.currentUser = loginResponseBean

                // Local delegated variable; assigning it writes the user as JSON under
                // "user_info".
                var userPre by Preference(this@RegisterActivity, "user_info", "")
                userPre = Gson().toJson(loginResponseBean)
                //保存登录名到sp
                usernameDao = loginResponseBean.username
                // Notifies EventBus subscribers that a user is now logged in.
                EventBus.getDefault().post(EventLoginMsg())
                val accountFile = LoginFileStore.rootDir
                // Saving the account runs off the UI thread; finish() does not wait for it.
                Thread(SaveAccountTask(loginResponseBean)).start()

                // On a failed login, showToast below shows the message and the screen stays open.
                finish()
            }

            override fun showToast(msg: String) {
                Toast.makeText(this@RegisterActivity, msg, Toast.LENGTH_SHORT).show()
            }
        })
        // Uses the username and password from RegisterBean rather than the form fields, together
        // with the device id.
        presenter.login(registerBean.username, registerBean.password, DeviceUtils.getDeviceId(this))
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
