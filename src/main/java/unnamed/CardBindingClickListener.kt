/*
 * Turns taps in the card-binding dialog into one of three actions chosen by a mode fixed at
 * construction: submitting the name and ID number, closing the dialog, or opening a web page. The
 * dialog is held untyped and cast to CardBindingDialog only on click, so a wrong object fails at
 * tap time. Submission checks both fields, then posts a JSON body with the user id, name and ID
 * through Base64Http. The reply goes to a CommandCallback that wraps a CardBindingPresenter built
 * on the same dialog.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.presenter.CardBindingPresenter
import app.presenter.CommandCallback
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.ui.activity.WebUrlActivity
import com.elmefen.btbox.utils.Base64Http
import com.elmefen.btbox.view.dialog.CardBindingDialog
import org.json.JSONException
import org.json.JSONObject

// mode picks the action: 0 submits the binding, 1 closes the dialog, 2 opens the rules page
class CardBindingClickListener(
    @JvmField val mode: Int,
    @JvmField val dialog: Any?) : View.OnClickListener {

    /**
     * Any mode other than 0, 1 or 2 throws NullPointerException, and the clicked view is never
     * used.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                swallowBind(dialog as CardBindingDialog)
                return
            }
            1 -> {
                swallowCancel(dialog as CardBindingDialog)
                return
            }
            2 -> {
                swallowClickDetail(dialog as CardBindingDialog)
                return
            }
            else -> throw NullPointerException()
        }
    }
}

private fun swallowBind(dialog: CardBindingDialog) {
    val nickName = (dialog.`_$_findCachedViewById`(R.id.et_card_binding_name) as EditText).text.toString()
    // The check runs on trimmed text, so a name of only spaces shows the toast and nothing is
    // sent.
    if (TextUtils.isEmpty(nickName.trim())) {
        Toast.makeText(dialog.context, "请输入姓名", Toast.LENGTH_SHORT).show()
    } else {
        val IDNum = (dialog.`_$_findCachedViewById`(R.id.et_card_binding_card) as EditText).text.toString()
        if (TextUtils.isEmpty(IDNum.trim())) {
            Toast.makeText(dialog.context, "请输入身份证号", Toast.LENGTH_SHORT).show()
        } else {
            val presenter = CardBindingPresenter(dialog)
            val uid: String = AppApplication.uid
            // Both fields are read again and trimmed here, so the request never carries
            // surrounding spaces: " Li " is sent as "Li".
            val nickName = (dialog.`_$_findCachedViewById`(R.id.et_card_binding_name) as EditText).text.toString().trim()
            val IDCard = (dialog.`_$_findCachedViewById`(R.id.et_card_binding_card) as EditText).text.toString().trim()
            val jsonObject: JSONObject
            try {
                jsonObject = JSONObject()
                jsonObject.put("i", uid)
                jsonObject.put("r", nickName)
                jsonObject.put("id", IDCard)
                Base64Http.postHttpNew("https://box.example/cdcloud/user/idcheck", jsonObject.toString(), Any::class.java, CommandCallback(presenter))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}

private fun swallowCancel(dialog: CardBindingDialog) {
    dialog.dismiss()
}

private fun swallowClickDetail(dialog: CardBindingDialog) {
    WebUrlActivity.launch(dialog.context, "http://box.example/cdcloud/welcome/addiction", "防沉迷系统细则")
}
