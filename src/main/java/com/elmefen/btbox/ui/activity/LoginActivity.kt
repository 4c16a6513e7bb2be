/*
 * Shows the sign-in screen. The user name field is prefilled from a stored preference, and input
 * is checked locally. Only valid input is passed, with the device id, to LoginPresenter. The
 * presenter reports back through the UserDaoView methods. On success, showUserDao records the user
 * in AppApplication and in preferences, posts an EventLoginMsg on the default EventBus and closes
 * the screen. The activity is registered on EventBus from onCreate until onDestroy, so any
 * EventLoginMsg posted in that time also finishes it. Click and focus handling goes through two
 * small listener classes that dispatch on a fixed index.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.base.BaseActivity
import app.image.DeviceUtils
import app.image.Preference
import app.image.SaveAccountTask
import app.presenter.LoginPresenter
import app.view.PayCallback.AppUtils
import app.view.UserDaoView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.EventLoginMsg
import com.elmefen.btbox.bean.UserDaoBean
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginActivity : BaseActivity(), UserDaoView {

    /**
     * The presenter is created with this activity as its view, so its results arrive in showToast
     * and showUserDao.
     */
    private val loginPresenter = LoginPresenter(this)

    /**
     * Backed by the preference key login_username with an empty default. Reading it prefills the
     * name field, and the assignment in showUserDao stores the last successful user name.
     */
    var usernameDao by Preference(this, "login_username", "")

    // Matches Chinese characters
    private val chinesePattern = Pattern.compile("[\u4e00-\u9fa5]")

    override fun getLayoutId() = R.layout.activity_login

    override fun initView() {

        findViewById<EditText>(R.id.et_login_name).setText(usernameDao)

        // Loads a remote banner whose address embeds the current AppApplication.sessionToken. The
        // local img_login_pic is shown while it loads.
        Glide.with(this)
            .load("http://pic.gamebox.example/png/${AppApplication.sessionToken}_android_login.png")
            .placeholder(R.mipmap.img_login_pic)
            .into(findViewById<ImageView>(R.id.iv_login_pic))
    }

    override fun initListener() {

        // These indices must match the when branches in ClickListener and FocusListener; any other
        // index makes the listener throw.
        findViewById<ImageView>(R.id.iv_back_login).setOnClickListener(ClickListener(0, this))
        findViewById<TextView>(R.id.tv_login_login).setOnClickListener(ClickListener(1, this))
        findViewById<TextView>(R.id.tv_login_register).setOnClickListener(ClickListener(2, this))

        findViewById<EditText>(R.id.et_login_name).onFocusChangeListener = FocusListener(0, this)
        findViewById<EditText>(R.id.et_login_pwd).onFocusChangeListener = FocusListener(1, this)

        findViewById<TextView>(R.id.tv_login_forget_pwd).setOnClickListener(ClickListener(3, this))

    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showUserDao(loginResponseBean: UserDaoBean, msg: String) {
        AppUtils.hideKeyboard(this)

        AppApplication.setUserId(loginResponseBean.id)
        AppApplication.setUsername(loginResponseBean.username)
        AppApplication.currentUser = loginResponseBean

        // A local delegated property: the assignment below writes the whole user bean as JSON
        // under the key user_info.
        var userPre by Preference(this, "user_info", "")
        userPre = Gson().toJson(loginResponseBean)

        // Remembered so the next visit to this screen prefills the same name.
        usernameDao = loginResponseBean.username
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

        // Posted before finish. This activity's own onLoginEvent subscriber also calls finish, so
        // the screen closes either way.
        EventBus.getDefault().post(EventLoginMsg())

        // Saving the account runs on a new plain thread so it does not block the UI thread; the
        // thread is not tied to the activity's lifecycle.
        Thread(SaveAccountTask(loginResponseBean)).start()
        finish()
    }


    // Handles clicks by index: 0 back, 1 login, 2 register, 3 forgot password
    private class ClickListener(private val index: Int, private val activity: LoginActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            when (index) {
                0 -> {
                    AppUtils.hideKeyboard(activity)
                    activity.finish()
                }
                1 -> {
                    val name = activity.findViewById<EditText>(R.id.et_login_name).text.toString().trim()
                    val pwd = activity.findViewById<EditText>(R.id.et_login_pwd).text.toString().trim()

                    // The checks run in order and only the first failing rule sets msg. For
                    // example, an empty name together with an empty password reports only the name
                    // prompt.
                    var msg = ""
                    when {
                        TextUtils.isEmpty(name) -> {
                            msg = "请输入用户名"
                        }
                        TextUtils.isEmpty(pwd) -> {
                            msg = "请输入密码"
                        }
                        // After trimming, lengths 6 to 12 inclusive are accepted: "abc12" (5)
                        // fails and "abc123" (6) passes. Only characters found by chinesePattern
                        // are rejected here, so other symbols pass this check.
                        name.length < 6||name.length>12 || activity.chinesePattern.matcher(name).find() -> {
                            msg = "账号只能由6到12位英文或数字组成"
                        }
                        pwd.length < 6||pwd.length>12 || activity.chinesePattern.matcher(pwd).find() -> {
                            msg = "密码只能由6到12位英文或数字组成"
                        }
                        else -> {
                            msg=""
                        }
                    }

                    when {
                        // An empty msg means every check passed; only then is a network login
                        // started.
                        msg.isNotEmpty() -> {
                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                        }
                        else -> {
                            // The device id is sent along with the trimmed name and password.
                            val deviceId = DeviceUtils.getDeviceId(activity)
                            activity.loginPresenter.login(name, pwd, deviceId)
                        }
                    }


                }
                2 -> {
                    activity.startActivity(Intent(activity,RegisterActivity::class.java))
                }
                3 -> {
                    activity.startActivity(Intent(activity,ForgetPwdActivity::class.java))
                }
                else -> {
                    throw  java.lang.NullPointerException()
                }
            }
        }

    }

    // Highlights the underline of the focused input: 0 user name, 1 password
    private class FocusListener(private val index: Int, private val activity: LoginActivity) :
        View.OnFocusChangeListener {

        /**
         * The underline turns blue while the field has focus and returns to color_EBEBEB when
         * focus leaves.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            when (index) {
                0 -> {
                    activity.findViewById<View>(R.id.view_login_user)
                        .setBackgroundColor(
                            activity.resources.getColor(
                                if (hasFocus) {
                                    R.color.color_blue
                                } else R.color.color_EBEBEB
                            )
                        )
                }
                1 -> {
                    activity.findViewById<View>(R.id.view_login_pwd)
                        .setBackgroundColor(
                            activity.resources.getColor(
                                if (hasFocus) {
                                    R.color.color_blue
                                } else R.color.color_EBEBEB
                            )
                        )
                }
                else -> {
                    throw  java.lang.NullPointerException()
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets onLoginEvent receive posts. It is undone in onDestroy so the bus keeps
        // no reference to a destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Finishes on any EventLoginMsg, including the one posted from showUserDao on this screen.
     */
    @Subscribe
    fun onLoginEvent(eventLoginMsg: EventLoginMsg) {
        finish()
    }


    override fun initData() {
    }
}
