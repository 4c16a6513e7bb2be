/*
 * Colors the indicator view paired with one of the three ForgetPwdActivity inputs when its focus
 * changes: color_blue while focused, color_EBEBEB otherwise. The index given at construction picks
 * the view: 0 phone, 1 code, 2 password. Any other index does nothing.
 */
package com.elmefen.btbox.ui.activity

import android.view.View

import com.elmefen.btbox.R

import kotlinx.android.synthetic.main.activity_forget_pwd.*

class ForgetPwdFocusListener (private val index: Int,private val mActivity: ForgetPwdActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (index) {
            0 ->{
                mActivity.view_forget_pwd_phone_input.setBackgroundColor(mActivity.resources.getColor(if (hasFocus) R.color.color_blue else R.color.color_EBEBEB))
            }
            1 ->{
                mActivity.view_forget_pwd_code_input.setBackgroundColor(mActivity.resources.getColor(if (hasFocus) R.color.color_blue else R.color.color_EBEBEB))
            }
            2 ->{
                mActivity.view_forget_pwd_pwd_input.setBackgroundColor(mActivity.resources.getColor(if (hasFocus) R.color.color_blue else R.color.color_EBEBEB))
            }
        }
    }
}
