/*
 * Dispatches clicks for the item-loss form on the fixed action code given at construction, casting
 * its obj to ServerPropLossPropActivity in every branch. The branches close the screen, start game
 * search with request code 100, show a role-ID tip, open the image picker, or validate and submit.
 * Submission reads the activity's form views and fields, builds text and file maps, disables the
 * commit button and hands both maps to the activity's presenter.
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
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.view.dialog.CenterTipDialog
import java.io.File
import java.util.HashMap

/**
 * Click handler shared by the screen's views; [index] selects the action:
 * 0 back, 1 pick game, 2 role id tip, 3 pick pictures, 4 submit.
 */
class ServerPropLossPropClickListener(
    private val index: Int,
    private val obj: Any
) : View.OnClickListener {
    
    /**
     * An index outside 0 to 4 matches no branch, so the click does nothing.
     */
    override fun onClick(v: View) {
        when (index) {
            0 -> (obj as ServerPropLossPropActivity).finish()
            1 -> {
                val intent = Intent(obj as ServerPropLossPropActivity, SearchGameActivity::class.java)
                // The chosen game comes back in the activity's onActivityResult under this same
                // code 100.
                obj.startActivityForResult(intent, 100)
            }
            2 -> {
                val popup = PopupInfo().apply {
                    navigationBarColor = v.context.resources.getColor(R.color.black)
                    isDismissOnTouchOutside = true
                    isDismissOnBackPressed = true
                }
                // Shows the role-ID hint in a center dialog that closes on an outside touch or on
                // back.
                CenterTipDialog(
                    obj as ServerPropLossPropActivity,
                    "角色ID一般在游戏内点击头像查看，或点击游戏设置按钮查看，" +
                            "提供准确的角色ID信息有助于客服更快地解决您的问题~！",
                    "知道了"
                ).also { it.popupInfo = popup }.show()
            }
            3 -> {
                // Passes the activity's own picUrls list, so the picker works on the shared list.
                ImagePickerHelper.openImagePicker(obj as ServerPropLossPropActivity, obj.picUrls, 3)
            }
            4 -> {
                // The checks run in this order: game, server, role, role id, date. The first one
                // that fails shows a toast and returns before anything is sent. Remark is never
                // checked, so it may be empty.
                if (TextUtils.isEmpty((obj as ServerPropLossPropActivity).gameId)) {
                    Toast.makeText(obj, "请选择游戏", Toast.LENGTH_SHORT).show()
                    return
                }
                
                val server = obj.findViewById<EditText>(R.id.et_server_prop_loss_prop_server).text.toString()
                if (TextUtils.isEmpty(server.trim())) {
                    Toast.makeText(obj, "区服不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                
                val role = obj.findViewById<EditText>(R.id.et_server_prop_loss_prop_role).text.toString()
                if (TextUtils.isEmpty(role.trim())) {
                    Toast.makeText(obj, "角色不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                
                val roleId = obj.findViewById<EditText>(R.id.et_server_prop_loss_prop_role_id).text.toString()
                if (TextUtils.isEmpty(roleId.trim())) {
                    Toast.makeText(obj, "角色id不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                
                val date = obj.findViewById<TextView>(R.id.tv_server_prop_loss_prop_date).text.toString()
                if (TextUtils.isEmpty(date.trim())) {
                    Toast.makeText(obj, "请选择丢失时间", Toast.LENGTH_SHORT).show()
                    return
                }
                
                // The text fields are sent trimmed. gid comes from the activity field set by the
                // search result, not from any view.
                val paramsMap = HashMap<String, String>()
                paramsMap["type_id"] = "6"
                paramsMap["uid"] = AppApplication.userId
                paramsMap["username"] = AppApplication.username
                paramsMap["gid"] = obj.gameId
                paramsMap["server"] = server.trim()
                paramsMap["role_name"] = role.trim()
                paramsMap["role_id"] = roleId.trim()
                paramsMap["remark"] = obj.findViewById<EditText>(R.id.et_server_prop_loss_prop_content).text.toString().trim()
                paramsMap["lose_time"] = date.trim()
                
                val fileMap = HashMap<String, File>()
                // Keys are indexed by position. For example, two paths become personal_image[0]
                // and personal_image[1]. With no pictures, the map is sent empty.
                for (i in obj.picPaths.indices) {
                    fileMap["personal_image[$i]"] = File(obj.picPaths[i])
                }
                
                // The button stays disabled until the activity's showProgress or showToast turns
                // it back on, which blocks a second submit while one is in flight.
                obj.findViewById<TextView>(R.id.tv_server_prop_loss_prop_commit).isEnabled = false
                obj.presenter.submitOrder(paramsMap, fileMap)
            }
        }
    }
}
