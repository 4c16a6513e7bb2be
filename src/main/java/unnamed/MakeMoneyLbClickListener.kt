/*
 * Handles clicks in the redeem-code dialog: one listener is built per button with an integer
 * action, and onClick branches on it. Action 0 closes the dialog. Action 1 reads the code field
 * and rejects blank input with a toast. Otherwise it posts the user id and the trimmed code as
 * JSON through Base64Http, and the reply goes to a GenericCallBack that wraps a presenter bound to
 * the same dialog.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.presenter.GenericCallBack
import app.presenter.MakeMoneyLbExchangePresenter
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.utils.Base64Http
import com.elmefen.btbox.view.dialog.MakeMoneyLbDialog
import org.json.JSONException
import org.json.JSONObject

/**
 * owner is typed Any, but every branch casts it to MakeMoneyLbDialog, so any other object fails
 * with ClassCastException on the first click.
 */
class MakeMoneyLbClickListener(action: Int, owner: Any) : View.OnClickListener {
    val action: Int
    val owner: Any
    override fun onClick(view: View?) {
        when (action) {
            0 -> (owner as MakeMoneyLbDialog).dismiss()
            1 -> {
                val content: EditText = (owner as MakeMoneyLbDialog).findViewById(R.id.et_make_money_lb_content)
                val contentStr = content.getText().toString()
                // Whitespace-only input such as "  " counts as empty here, so no request is sent
                // for it.
                if (TextUtils.isEmpty(contentStr.trim())) {
                    Toast.makeText((owner as MakeMoneyLbDialog).context, "请输入兑换码", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    val presenter = MakeMoneyLbExchangePresenter(owner as MakeMoneyLbDialog)
                    val content1: EditText = (owner as MakeMoneyLbDialog).findViewById(R.id.et_make_money_lb_content)
                    val contentS = content1.getText().toString().trim()
                    try {
                        val json = JSONObject()
                        json.put("uid", AppApplication.userId)
                        json.put("cdk", contentS)
                        Base64Http.postHttpNewUnCode(
                            "https://api.example/cdcloud/task/exchange_cdk",
                            json.toString(),
                            Any::class.java,
                            GenericCallBack(presenter)
                        )
                    } catch (e: JSONException) {
                        // A JSONException is only printed, so the click ends with no request and
                        // no toast.
                        e.printStackTrace()
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }

    init
    {
        this.action = action
        this.owner = owner
    }
}
