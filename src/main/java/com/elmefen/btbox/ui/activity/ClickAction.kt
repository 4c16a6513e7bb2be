/*
 * Handles every click on the role-loss form, with the index given at construction choosing one of
 * four actions on the target activity. Actions 1 and 2 open other screens whose results return
 * through the activity's onActivityResult. That method fills gameId and the picture list, which
 * action 3 reads when it validates the form and submits it through the activity's presenter.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import app.image.ImagePickerHelper

import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication

import java.io.File

// Shared click handler for the activity's views; index selects the action.
class ClickAction(private val index: Int, private val target: Any) : View.OnClickListener {

    /**
     * Every branch casts target to ServerLoginRoleLossActivity, and an index outside 0 to 3
     * throws.
     */
    override fun onClick(view: View) {
        when (index) {
            0 -> (target as ServerLoginRoleLossActivity).finish()
            1 -> {
                val activity = target as ServerLoginRoleLossActivity
                val intent = Intent(activity, SearchGameActivity::class.java)
                // Request code 100 is the one onActivityResult matches to read the chosen game
                // back.
                activity.startActivityForResult(intent, 100)
            }
            2 -> {
                val activity = target as ServerLoginRoleLossActivity
                ImagePickerHelper.openImagePicker(activity, activity.picPaths, 3)
            }
            3 -> {
                val activity = target as ServerLoginRoleLossActivity
                // Checks run in the order game, server, old role, new role and stop at the first
                // failure with a toast. Text made only of spaces counts as empty, and the remark
                // is never checked.
                if (TextUtils.isEmpty(activity.gameId)) {
                    Toast.makeText(activity, "请选择游戏", Toast.LENGTH_SHORT).show()
                    return
                }
                val server = activity.findViewById<EditText>(R.id.et_server_login_role_loss_server).text.toString()
                if (TextUtils.isEmpty(server.trim())) {
                    Toast.makeText(activity, "区服不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                val role = activity.findViewById<EditText>(R.id.et_server_login_role_loss_role).text.toString()
                if (TextUtils.isEmpty(role.trim())) {
                    Toast.makeText(activity, "角色不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                val newRole = activity.findViewById<EditText>(R.id.et_server_login_role_loss_role_new).text.toString()
                if (TextUtils.isEmpty(newRole.trim())) {
                    Toast.makeText(activity, "请输入您的新角色名", Toast.LENGTH_SHORT).show()
                    return
                }
                val map = HashMap<String, String>()
                map["type_id"] = "9"
                map["uid"] = AppApplication.userId
                map["username"] = AppApplication.username
                map["gid"] = activity.gameId
                // Values are read again and trimmed here, so the untrimmed text that passed the
                // checks is not what gets sent.
                map["server"] = activity.findViewById<EditText>(R.id.et_server_login_role_loss_server).text.toString().trim()
                map["old_name"] = activity.findViewById<EditText>(R.id.et_server_login_role_loss_role).text.toString().trim()
                map["new_name"] = activity.findViewById<EditText>(R.id.et_server_login_role_loss_role_new).text.toString().trim()
                map["remark"] = activity.findViewById<EditText>(R.id.et_server_login_role_loss_content).text.toString().trim()
                
                val pics = HashMap<String, File>()
                // Each selected path becomes one file part keyed by its position: with two
                // pictures the keys are personal_image[0] and personal_image[1], and with none the
                // map stays empty.
                for (i in activity.selectedPics.indices) {
                    pics["personal_image[$i]"] = File(activity.selectedPics[i])
                }
                
                // The button stays disabled until showProgress or showToast on the activity
                // enables it again, which blocks a second submit in the meantime.
                activity.findViewById<TextView>(R.id.tv_server_login_role_loss_commit).isEnabled = false
                activity.presenter.submitOrder(map, pics)
            }
            else -> throw NullPointerException()
        }
    }
}
