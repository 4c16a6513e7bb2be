/*
 * Recomputes the gold total shown in OLGBuyDialog whenever the watched text changes. Only
 * afterTextChanged does any work.
 */
package app.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.elmefen.btbox.R
import com.elmefen.btbox.view.dialog.OLGBuyDialog

class OlgBuyTotalWatcher(@JvmField val dialog: OLGBuyDialog) : TextWatcher {

    // Total = item count * gold per purchase
    override fun afterTextChanged(editable: Editable?) {
        val totalView = dialog.findCachedViewById(R.id.tv_dialog_olg_buy_total) as TextView
        val onceSpendGold = dialog.olgDetailBean.once_spend_gold
        // Reads the item view's text rather than the Editable argument. Both values must parse as
        // integers, or NumberFormatException is thrown: count "3" with price "50" shows "150金币".
        val price = Integer.parseInt(onceSpendGold)
        val itemView = dialog.findCachedViewById(R.id.tv_dialog_olg_buy_item) as TextView
        val count = itemView.text.toString()
        totalView.text = (Integer.parseInt(count.trim()) * price).toString() + "金币"
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
