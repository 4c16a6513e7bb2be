/*
 * One click handler type for ServerLoginNoActivity that chooses its behaviour by the index given
 * at construction: back, pick a game, show the role-ID tip, open the image picker, or submit.
 * Every branch casts target to ServerLoginNoActivity, so it works only with that activity. The
 * submit branch checks the fields in order and stops at the first empty one. It then builds a text
 * map and a file map, disables the submit button and passes both maps to the activity's presenter.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.lxj.xpopup.core.PopupInfo
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import app.image.ImagePickerHelper
import com.elmefen.btbox.view.dialog.CenterTipDialog
import java.io.File

/**
 * index selects the branch in onClick; any index outside 0 to 4 does nothing.
 */
class ServerLoginNoClickListener(private val index: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v : View) {
        when (index) {
            // 返回按钮
            0 -> {
                val activity = target as ServerLoginNoActivity
                activity.finish()
            }
            // 选择游戏
            1 -> {
                val activity = target as ServerLoginNoActivity
                val intent = Intent(activity, SearchGameActivity::class.java)
                // The result is handled in ServerLoginNoActivity.onActivityResult, which checks
                // for code 100.
                activity.startActivityForResult(intent, 100)
            }
            // 角色ID提示
            2 -> {
                val activity = target as ServerLoginNoActivity
                val options = PopupInfo().apply {
                    // The tip closes on a back press or a touch outside it.
                    navigationBarColor = activity.resources.getColor(R.color.black)
                    isDismissOnBackPressed = true
                    isDismissOnTouchOutside = true
                }
                val dialog = CenterTipDialog(activity,
                    "角色ID一般在游戏内点击头像查看，或点击游戏设置按钮查看，提供准确的角色ID信息有助于客服更快地解决您的问题~！",
                    "知道了")
                dialog.popupInfo = options
                dialog.show()
            }
            // 上传图片
            3 -> {
                val activity = target as ServerLoginNoActivity
                // From the placeholder, the picker opens with position 3 and the activity's
                // picUrls as the current selection.
                ImagePickerHelper.openImagePicker(activity, activity.picUrls,  3)
            }
            // 提交
            4 -> {
                val activity = target as ServerLoginNoActivity
                // Each failed check returns, so one tap shows at most one toast; for example, with
                // a game chosen but the server field blank, only the empty-server message appears.
                if (TextUtils.isEmpty(activity.gameId)) {
                    Toast.makeText(activity, "请选择游戏", Toast.LENGTH_SHORT).show()
                    return
                }
                // Because of trim, input made only of spaces counts as empty.
                val server = activity.findViewById<EditText>(R.id.et_server_login_no_server).text.toString().trim()
                if (TextUtils.isEmpty(server)) {
                    Toast.makeText(activity, "区服不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                val role = activity.findViewById<EditText>(R.id.et_server_login_no_role).text.toString().trim()
                if (TextUtils.isEmpty(role)) {
                    Toast.makeText(activity, "角色不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                val roleId = activity.findViewById<EditText>(R.id.et_server_login_no_role_id).text.toString().trim()
                if (TextUtils.isEmpty(roleId)) {
                    Toast.makeText(activity, "角色id不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                // The date is a TextView filled only by the date dialog, so empty here means no
                // date was picked.
                val logintime = activity.findViewById<TextView>(R.id.tv_server_login_no_date).text.toString().trim()
                if (TextUtils.isEmpty(logintime)) {
                    Toast.makeText(activity, "请选择异常时间", Toast.LENGTH_SHORT).show()
                    return
                }
                val map = HashMap<String, String>()
                // type_id is fixed for this form; uid and username come from AppApplication, and
                // the other values come from the screen.
                map["type_id"] = "8"
                map["uid"] = AppApplication.userId
                map["username"] = AppApplication.username
                map["gid"] = activity.gameId
                map["server"] = server
                map["role_name"] = role
                map["role_id"] = roleId
                // The remark is read but not checked, so it is sent even when empty.
                val content = activity.findViewById<EditText>(R.id.et_server_login_no_content).text.toString().trim()
                map["remark"] = content
                map["login_time"] = logintime
                val fileMap = HashMap<String, File>()
                // Each picture path becomes a File under an indexed key, so two pictures give
                // personal_image[0] and personal_image[1] in list order.
                for (i in 0 until activity.picPaths.size) {
                    fileMap["personal_image[$i]"] = File(activity.picPaths[i])
                }
                // Disabled to stop repeat submits until the presenter calls showToast or
                // showProgress, both of which re-enable it.
                activity.findViewById<TextView>(R.id.tv_server_login_no_commit).isEnabled = false
                activity.presenter.submitOrder(map, fileMap)
            }
        }
    }
}
