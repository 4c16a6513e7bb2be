/*
 * Click handler for AccountRecycleActivity's title bar, choosing its action by index.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.view.View

class AccountRecycleButtonClickListener(
    private val index: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0 closes the activity and 1 opens AccountRecycleRecordActivity; any other index throws,
        // and target must be an AccountRecycleActivity or the cast fails.
        when (index) {
            0 -> {
                val activity = target as AccountRecycleActivity
                activity.finish()
            }
            1 -> {
                val activity = target as AccountRecycleActivity
                activity.startActivity(Intent(activity, AccountRecycleRecordActivity::class.java))
            }
            else -> throw NullPointerException()
        }
    }
}
