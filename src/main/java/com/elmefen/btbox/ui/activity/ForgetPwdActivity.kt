/*
 * Password-reset screen. Clicks on the back button, the service link, the code button and the
 * confirm button go to a ForgetPwdClickListener, and focus changes on the three inputs go to a
 * ForgetPwdFocusListener; each listener is keyed by an index. Those listeners read the fields and
 * call presenters built on this activity, which reports results through its CodeView and
 * AnnouncementView callbacks. A sent code starts a countdown on the code button, and an
 * announcement closes the screen.
 */
package com.elmefen.btbox.ui.activity

import android.os.Bundle
import android.widget.Toast

import app.base.BaseActivity
import app.image.ResendCountDownTimer
import app.view.AnnouncementView
import app.view.PayCallback.AppUtils
import app.view.CodeView

import com.elmefen.btbox.R

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_forget_pwd.*

class ForgetPwdActivity : BaseActivity(), CodeView, AnnouncementView {
    // Matches CJK characters, which a password may not contain
    val chineseCharPattern: Pattern = Pattern.compile("[\u4e00-\u9fa5]")
    // This layout supplies the synthetic views used here and in both listener classes.
    override fun getLayoutId(): Int = R.layout.activity_forget_pwd

    override fun initData() {

    }

    override fun initView() {
        tv_title.text = "忘记密码"
    }

    override fun initListener() {
        // Each index picks a branch in the listener's when. Click indices 0 to 3 and focus indices
        // 0 to 2 must match the branches handled there.
        iv_back.setOnClickListener(ForgetPwdClickListener(0, this))
        tv_forget_pwd_server.setOnClickListener(ForgetPwdClickListener(1, this))
        et_forget_pwd_phone.onFocusChangeListener = ForgetPwdFocusListener(0, this)
        et_forget_pwd_phone_code.onFocusChangeListener = ForgetPwdFocusListener(1, this)
        et_forget_pwd_pwd.onFocusChangeListener = ForgetPwdFocusListener(2, this)
        tv_forget_pwd_code_get.setOnClickListener(ForgetPwdClickListener(2, this))
        tv_forget_pwd_confirm.setOnClickListener(ForgetPwdClickListener(3, this))
    }


    // The keyboard is hidden before finish, and the toast is shown before finish so the message
    // still appears after the screen closes.
    override fun showAnnouncement(msg: String) {
        AppUtils.hideKeyboard(this)
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun showVerifyCode(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        // The countdown runs 60000 ms in 1000 ms steps, about 60 ticks, and is bound to the code
        // button.
        ResendCountDownTimer(this, tv_forget_pwd_code_get, 60000, 1000).start()
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
