/*
 * Shows a centered password change popup whose cancel and confirm buttons go to
 * PwdModifyClickListener with indexes 0 and 1. When showTip is called back, it reads the trimmed
 * new password, hands it to UpdatePasswordTask on a new background thread, shows the message and
 * closes.
 */
package com.elmefen.btbox.view.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.lxj.xpopup.core.CenterPopupView
import com.elmefen.btbox.R
import app.view.TipView2
import app.image.LoginFileStore
import app.image.UpdatePasswordTask
import unnamed.PwdModifyClickListener

class PwdModifyDialog(context: Context) :CenterPopupView(context),TipView2{

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_pwd_modify_cancel).setOnClickListener(PwdModifyClickListener(0,this))
        findViewById<TextView>(R.id.tv_pwd_modify_confirm).setOnClickListener(PwdModifyClickListener(1,this))
    }

    override fun showTip(msg: String) {

        // Read before dismiss while the EditText is still on screen; the thread below receives
        // this trimmed value.
        var pwd = findViewById<EditText>(R.id.et_pwd_modify_new).text.toString().trim()


        val rootDir = LoginFileStore.rootDir

        Thread(UpdatePasswordTask(pwd)).start()

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

        dismiss()

    }

    override fun showToast(msg: String) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pwd_modify
    }

}
