/*
 * Handles the confirm callback of the account dialog by starting the input activity. The game id
 * comes from the clicked row, and the username and id come from the account that was confirmed.
 */
package com.elmefen.btbox.adapter

import com.elmefen.btbox.bean.AccountListBean
import com.elmefen.btbox.ui.activity.AccountRecycleInputActivity
import com.elmefen.btbox.view.dialog.AccountSelectDialog

internal class AccountListAdapterConvertSelectListener(private val clickListener: AccountListAdapterConvertClickListener):AccountSelectDialog.OnAccountSelectListener{
    override fun onConfirmClick(accountListBean: AccountListBean) {
        // The context and gid are read from the click listener that created this object, so they
        // belong to the row that was tapped.
        AccountRecycleInputActivity.start(
            clickListener.adapter.context,
            clickListener.item.gid,
            accountListBean.username,
            accountListBean.id
        )
    }

}
