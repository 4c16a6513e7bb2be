/*
 * Turns a click on the profile header of MyFragment into navigation, using the position given to
 * the constructor to choose the destination. Each of the six positions first checks
 * AppApplication.stateHolder.userId. An empty id sends the user to LoginActivity, started through
 * the owner fragment, and otherwise the matching screen opens.
 */
package app.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.ui.activity.LoginActivity
import com.elmefen.btbox.ui.activity.RechargeActivity
import com.elmefen.btbox.ui.activity.SpecialCardActivity
import com.elmefen.btbox.ui.activity.SuperUActivity
import com.elmefen.btbox.ui.activity.UserInfoActivity
import com.elmefen.btbox.ui.activity.VoucherActivity

/**
 * Holds a fixed position and the fragment it acts for, so one class can serve all six header
 * views, each wired with its own index.
 */
internal class MyClickListener(private val position: Int, private val owner: MyFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Positions must match those set in MyFragment.initListener (0 to 5); any other value
        // reaches the else branch and throws NullPointerException.
        when (position) {
            //点击头像跳转
            0 -> if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
                // Started from the fragment rather than its activity, so the login result with
                // request code 10010 returns to the fragment.
                owner.startActivityForResult(Intent(owner.requireContext(), LoginActivity::class.java), 10010)
            } else {
                // owner.activity!! throws if the fragment is no longer attached when the click
                // arrives.
                UserInfoActivity.start(owner.activity!!)
            }
            //积分兑换
            1 -> if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
                owner.startActivityForResult(Intent(owner.requireContext(), LoginActivity::class.java), 10010)
            } else {
                VoucherActivity.start(owner.activity!!)
            }
            //我的特权卡
            2 -> if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
                owner.startActivityForResult(Intent(owner.requireContext(), LoginActivity::class.java), 10010)
            } else {
                val context = owner.activity!!
                // Positions 2 and 4 lead to the same SpecialCardActivity, from two different
                // header views.
                context.startActivity(Intent(context, SpecialCardActivity::class.java))
            }
            //充值
            3 -> if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
                owner.startActivityForResult(Intent(owner.requireContext(), LoginActivity::class.java), 10010)
            } else {
                val context = owner.activity!!
                context.startActivity(Intent(context, RechargeActivity::class.java))
            }
            //特权卡
            4 -> if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
                owner.startActivityForResult(Intent(owner.requireContext(), LoginActivity::class.java), 10010)
            } else {
                val context = owner.activity!!
                context.startActivity(Intent(context, SpecialCardActivity::class.java))
            }
            //超U会员
            5 -> if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
                owner.startActivityForResult(Intent(owner.requireContext(), LoginActivity::class.java), 10010)
            } else {
                val context = owner.activity!!
                context.startActivity(Intent(context, SuperUActivity::class.java))
            }
            else -> throw NullPointerException()

        }
    }
}
