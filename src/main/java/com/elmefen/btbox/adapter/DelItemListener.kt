/*
 * Deletes a download once the popup confirms it, removing first its OkDownload task and then its
 * row.
 */
package com.elmefen.btbox.adapter

import com.lzy.okserver.OkDownload
import com.elmefen.btbox.view.dialog.DelItemDialog

class DelItemListener internal constructor(internal val listener: DelClickListener) : DelItemDialog.OnItemDelListener {
    override fun onDelItem() {
        OkDownload.getInstance().getTask(listener.item.tag).remove(true)
        // The position is read at confirm time, so the row's current index is used.
        listener.adapter.data.removeAt(listener.helper.layoutPosition)
        listener.adapter.notifyDataSetChanged()
    }
}
