/*
 * Handles taps on the failed top-up screen, with the action number fixed at construction choosing
 * the result. 0 closes the screen, 1 opens game search with request code 100, and 2 shows a tip
 * about role IDs. 3 opens the image picker with a limit of three, and 4 validates the form and
 * submits it. Each click casts host to ServerPayOrderFailActivity and reads and writes that
 * activity's fields and views directly.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.core.BasePopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import app.image.ImagePickerHelper
import com.elmefen.btbox.view.dialog.CenterTipDialog
import kotlinx.android.synthetic.main.activity_server_pay_order_fail.*
import java.io.File

/**
 * 描述:充值失败页面的点击事件
 */
class ServerPayOrderFailClickListener(private val action: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // Throws a ClassCastException if host is any other type.
        val activity = host as ServerPayOrderFailActivity
        when (action) {
            0 -> activity.finish()
            1 -> {
                val intent = Intent(activity, SearchGameActivity::class.java)
                activity.startActivityForResult(intent, 100)
            }
            2 -> {
                //role id提示
                val popupInfo = PopupInfo()
                popupInfo.navigationBarColor = activity.resources.getColor(R.color.black)
                // The tip closes on the back key or a tap outside it.
                popupInfo.isDismissOnBackPressed = true
                popupInfo.isDismissOnTouchOutside = true
                val popupView: BasePopupView = CenterTipDialog(activity, "角色ID一般在游戏内点击头像查看，或点击游戏设置按钮查看，提供准确的角色ID信息有助于客服更快地解决您的问题~！", "知道了")
                popupView.popupInfo = popupInfo
                popupView.show()
            }
            3 -> ImagePickerHelper.openImagePicker(activity, activity.picUrls, 3)
            4 -> {
                // Checks run in order and the first empty field decides the hint. For example,
                // with a game chosen but server and role both blank, only the server hint is
                // shown. The remark is never checked.
                val hint: String?
                hint = if (TextUtils.isEmpty(activity.gameId)) {
                    "请选择游戏"
                } else if (TextUtils.isEmpty(activity.et_server_pay_order_fail_server.text
                        .toString().trim())) {
                    "区服不能为空"
                } else if (TextUtils.isEmpty(activity.et_server_pay_order_fail_role.text
                        .toString().trim())) {
                    "角色不能为空"
                } else if (TextUtils.isEmpty(activity.et_server_pay_order_fail_role_id.text
                        .toString().trim())) {
                    "角色id不能为空"
                } else {
                    //开始提交订单
                    val params = HashMap<String, String>()
                    // The type is fixed at "4" for every submission from this form.
                    params["type_id"] = "4"
                    params["uid"] = AppApplication.userId
                    params["username"] = AppApplication.username
                    params["gid"] = activity.gameId
                    params["server"] = activity.et_server_pay_order_fail_server.text
                        .toString().trim()
                    params["role_name"] = activity.et_server_pay_order_fail_role.text
                        .toString().trim()
                    params["role_id"] = activity.et_server_pay_order_fail_role_id.text
                        .toString().trim()
                    params["remark"] = activity.et_server_pay_order_fail_content.text
                        .toString().trim()
                    // Keys are numbered from zero; two images give personal_image[0] and
                    // personal_image[1].
                    val files = HashMap<String, File>()
                    for (i in activity.picPaths!!.indices) {
                        files["personal_image[$i]"] = File(activity.picPaths!![i])
                    }
                    // Disabling the button blocks repeat taps until showProgress or showToast
                    // enables it again.
                    activity.tv_server_pay_order_fail_commit.isEnabled = false
                    activity.presenter.submitOrder(params, files)
                    // Returning here skips the toast, which is shown only when a check fails.
                    return
                }
                Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
