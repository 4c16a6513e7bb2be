/*
 * Treats an empty AppApplication.uid as logged out. In that case it starts LoginActivity for
 * result with request code 10010 and returns false, so the caller should stop and wait for
 * onActivityResult.
 */
package com.elmefen.btbox.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.ui.activity.LoginActivity

object UserManager {

    fun isUserLogin(context: Context): Boolean {
        if (TextUtils.isEmpty(AppApplication.uid)) {
            // The context must be a FragmentActivity, or the cast below throws ClassCastException.
            val intent = Intent(context, LoginActivity::class.java)
            (context as FragmentActivity).startActivityForResult(intent, 10010)
            return false
        }
        return true
    }

    fun isUserLoginFragment(fragment: Fragment): Boolean {
        if (TextUtils.isEmpty(AppApplication.uid)) {
            val intent = Intent(fragment.context, LoginActivity::class.java)
            fragment.startActivityForResult(intent, 10010)

            return false
        }
        return true
    }

}
