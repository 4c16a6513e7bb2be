/*
 * Drives the pool buy dialog: mode 0 sends a purchase, and modes 1 and 2 step a quantity up or
 * down. The quantity lives only as text in one TextView. Each step parses it, changes it and
 * writes it back, and the purchase sends that same text as "number" along with uid and pool_id.
 * The result reaches the dialog's presenter through OlgBuyResultCallback.
 */
package unnamed

import android.view.View
import android.widget.TextView
import app.presenter.OlgBuyResultCallback
import app.presenter.OlgBuyPresenter
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.view.dialog.OLGBuyDialog

// mode picks the action: 0 buys, 1 raises the amount, 2 lowers it
class OlgBuyClickListener(
    @JvmField val mMode: Int,
    @JvmField val mDialog: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mMode) {
            0 -> {
                swallowBuy(mDialog as OLGBuyDialog)
                return
            }
            1 -> {
                swallowClickPlus(mDialog as OLGBuyDialog)
                return
            }
            2 -> {
                swallowClickMinus(mDialog as OLGBuyDialog)
                return
            }
            else -> throw NullPointerException()
        }
    }
}

private fun swallowBuy(dialog: OLGBuyDialog) {
    val presenter: OlgBuyPresenter = dialog.presenter
    val uid: String = AppApplication.uid
    val number = (dialog.findCachedViewById(R.id.tv_dialog_olg_buy_item) as TextView).getText().toString().trim()
    val poolId = dialog.olgDetailBean.id
    // read but not used
    val httpContext = app.http.HttpConfig.context
    val request = app.http.request.ApiRequest("/cdcloud/luck/gold_buy")
    request.addParam("uid", uid)
    request.addParam("number", number)
    request.addParam("pool_id", poolId)
    request.execute(OlgBuyResultCallback(presenter))
}

private fun swallowClickPlus(dialog: OLGBuyDialog) {
    // The first step in either direction sets selectable and calls changeBG. Later steps skip this
    // because the flag stays true.
    if (!dialog.selectable) {
        dialog.selectable = true
        OLGBuyDialog.changeBG(dialog)
    }
    (dialog.findCachedViewById(R.id.tv_dialog_olg_buy_item) as TextView).setText((Integer.parseInt((dialog.findCachedViewById(R.id.tv_dialog_olg_buy_item) as TextView).getText().toString().trim()) + 1).toString())
}

private fun swallowClickMinus(dialog: OLGBuyDialog) {
    if (!dialog.selectable) {
        dialog.selectable = true
        OLGBuyDialog.changeBG(dialog)
    }
    // The count never drops below 1: 3 becomes 2, but 1 or 0 becomes "1". Text that is not a
    // number makes parseInt throw NumberFormatException.
    if (Integer.parseInt((dialog.findCachedViewById(R.id.tv_dialog_olg_buy_item) as TextView).getText().toString().trim()) <= 1) {
        (dialog.findCachedViewById(R.id.tv_dialog_olg_buy_item) as TextView).setText("1")
    } else {
        (dialog.findCachedViewById(R.id.tv_dialog_olg_buy_item) as TextView).setText((Integer.parseInt((dialog.findCachedViewById(R.id.tv_dialog_olg_buy_item) as TextView).getText().toString().trim()) - 1).toString())
    }
}
