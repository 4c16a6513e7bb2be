/*
 * One click listener class serves every control on the gift code report screen, and mAction picks
 * what a click does. Action 0 closes the screen, 1 opens game search, 2 shows a tip about the role
 * ID, 3 opens the image picker and 4 validates the form and submits it. Submitting reads the form
 * straight from the activity, builds a map of text fields and a map of image files, turns off the
 * commit button and calls presenter.submitOrder. The activity's presenter callbacks are what turn
 * the button on again.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import app.image.ImagePickerHelper
import com.lxj.xpopup.core.PopupInfo

import com.lxj.xpopup.core.BasePopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.view.dialog.CenterTipDialog

import java.io.File
import java.util.HashMap

class ServerRebateNoExchangeButtonClickListener(private val mAction: Int, private val server: ServerRebateNoExchangeActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The when has no else branch, so any mAction outside 0 to 4 makes the click do nothing.
        when (mAction) {
            0 -> server.finish()
            1 -> {
                val intent = Intent(server, SearchGameActivity::class.java)
                // The result comes back in the activity's onActivityResult under request code 100.
                server.startActivityForResult(intent, 100)
            }

            2 -> {
                // The popup gets a black navigation bar and closes on the back key or on a touch
                // outside it.
                val options = PopupInfo()
                options.navigationBarColor = server.resources.getColor(R.color.black)
                options.isDismissOnBackPressed = true
                options.isDismissOnTouchOutside = true
                val popupView: BasePopupView = CenterTipDialog(
                    server,
                    "角色ID一般在游戏内点击头像查看，或点击游戏设置按钮查看，提供准确的角色ID信息有助于客服更快地解决您的问题~！",
                    "知道了"
                )
                popupView.popupInfo = options
                popupView.show()
            }

            // Opens the picker with the shared path list and 3 as its third argument.
            3 -> ImagePickerHelper.openImagePicker(
                server,
                server.selectedImagePaths,
                3
            )

            4 -> {
                val serverEdit =
                    server.findViewById<View>(R.id.et_server_rebate_no_exchange_server) as EditText
                val serverRole =
                    server.findViewById<View>(R.id.et_server_rebate_no_exchange_role) as EditText
                val roleId =
                    server.findViewById<View>(R.id.et_server_rebate_no_exchange_role_id) as EditText
                val code = server.findViewById<View>(R.id.et_server_rebate_no_exchange_code) as EditText
                // The checks run in order and the first empty field decides the message. For
                // example, with a game chosen but both server and role blank, only "区服不能为空" is
                // shown. Text is trimmed first, so a field holding only spaces counts as empty.
                val errorMsg = when {
                    TextUtils.isEmpty(server.gameId) -> "请选择游戏"
                    TextUtils.isEmpty(serverEdit.text.toString().trim()) -> "区服不能为空"
                    TextUtils.isEmpty(
                        serverRole.text.toString().trim()) -> "角色不能为空"
                    TextUtils.isEmpty(roleId.text.toString().trim()) -> "角色id不能为空"
                    TextUtils.isEmpty(
                        code.text.toString().trim()) -> "礼包码不能为空"
                    else -> null
                }
                if (errorMsg != null) {
                    Toast.makeText(server, errorMsg, Toast.LENGTH_SHORT).show()
                    // Returning here, before the button is turned off, leaves the commit button
                    // usable.
                    return
                }

                val params: MutableMap<String, String> = HashMap()
                params["type_id"] = "1"
                params["uid"] = AppApplication.userId
                params["username"] = AppApplication.username
                params["gid"] = server.gameId
                params["server"] = serverEdit.text.toString().trim()
                params["role_name"] = serverRole.text.toString().trim()
                params["role_id"] = roleId.text.toString().trim()
                val content =
                    server.findViewById<View>(R.id.et_server_rebate_no_exchange_content) as EditText
                // The remark is not validated, so it may be sent as an empty string.
                params["remark"] = content.text.toString().trim()
                params["gift_code"] = code.text.toString().trim()

                //封装图片参数
                val fileMap: MutableMap<String, File> = HashMap()
                val imageCount = server.selectedImages.size
                // File keys are indexed from zero, so two images give personal_image[0] and
                // personal_image[1]. With no images the map stays empty.
                for (i in 0 until imageCount) {
                    fileMap["personal_image[$i]"] = File(server.selectedImages[i])
                }

                val commitBtn = server.findViewById<TextView>(R.id.tv_server_rebate_no_exchange_commit)
                // The button is turned off to block repeat taps while the request is pending, and
                // showProgress or showToast turns it back on.
                commitBtn.isEnabled = false
                server.presenter.submitOrder(params, fileMap)
            }
        }
    }
}
