/*
 * Handles the sale notice dialog, whose confirm path needs both a verification code and a selected
 * agreement toggle. Action 0 validates them and, on success, passes the trimmed code to the
 * dialog's onSaleNoticeConfirmListener, then dismisses. Action 2 asks the dialog's own presenter
 * for a code by user id. Action 3 flips the agreement view's selected state. Action 1 closes the
 * dialog.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.view.dialog.SaleNoticeDialog

class SaleNoticeClickListener(action: Int, owner: Any) : View.OnClickListener {
    val action: Int
    val owner: Any
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val saleNoticeCode: EditText = (owner as SaleNoticeDialog).findViewById(R.id.et_sale_notice_code)
                val code = saleNoticeCode.getText().toString()
                // A blank code is reported first, and the agreement is checked only once a code is
                // present.
                if (!TextUtils.isEmpty(code.trim())) {
                    val protocol: TextView = (owner as SaleNoticeDialog).findViewById(R.id.tv_sale_notice_protocol)
                    // The selected flag of the protocol TextView serves as the agreement checkbox
                    // and is toggled by action 3 below.
                    if (protocol.isSelected()) {
                        (owner as SaleNoticeDialog).onSaleNoticeConfirmListener.onConfirm(
                            (owner as SaleNoticeDialog)
                                .findViewById<EditText>(R.id.et_sale_notice_code).getText().toString()
                                .trim())
                        (owner as SaleNoticeDialog).dismiss()
                    } else {
                        Toast.makeText(
                            (owner as SaleNoticeDialog).context,
                            "请阅读并同意交易细则",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText((owner as SaleNoticeDialog).context, "请输入验证码", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> (owner as SaleNoticeDialog).dismiss()
            2 -> (owner as SaleNoticeDialog).presenter.sendVerifyCodeByUid(
                AppApplication.userId, "6"
            )
            3 -> {
                val protocol2: TextView = (owner as SaleNoticeDialog).findViewById(R.id.tv_sale_notice_protocol)
                val protocol: TextView = (owner as SaleNoticeDialog).findViewById(R.id.tv_sale_notice_protocol)
                // Both lookups return the same view, so each tap inverts its state: selected
                // becomes unselected, and back again.
                protocol2.setSelected(!protocol.isSelected())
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
