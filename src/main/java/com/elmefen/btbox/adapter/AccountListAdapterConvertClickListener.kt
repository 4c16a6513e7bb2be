/*
 * Opens a popup dialog for the tapped row when clicked, so the row's account can be chosen in that
 * dialog; the row's adapter and item are passed along for later use.
 */
package com.elmefen.btbox.adapter

import android.view.View
import com.lxj.xpopup.XPopup
import com.elmefen.btbox.bean.AccountRecycleBean
import com.elmefen.btbox.view.dialog.AccountSelectDialog

internal class AccountListAdapterConvertClickListener(
    val adapter: AccountListAdapter,
    val item: AccountRecycleBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Both back press and outside touch close the popup. The row item's xiaohao goes to the
        // dialog, and this listener goes to the select listener, which reads the adapter and item
        // from it later.
        XPopup.Builder(adapter.context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                AccountSelectDialog(adapter.context,item.xiaohao,AccountListAdapterConvertSelectListener(this))
            )
            .show()
    }

}
