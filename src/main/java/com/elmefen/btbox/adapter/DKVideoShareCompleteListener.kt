/*
 * Reports a finished video share for the row that opened the share sheet.
 */
package com.elmefen.btbox.adapter

import com.elmefen.btbox.view.dialog.ShareBottomDialog

class DKVideoShareCompleteListener(private val outer: DKVideoShareClickListener) : ShareBottomDialog.OnShareCompleteListener {
    override fun onShareComplete() {
        // Stores the row's current position in curP before asking the presenter to record the
        // share.
        outer.adapter.curP = outer.helper.layoutPosition
        outer.adapter.videoSharePresenter.shareVideo(outer.item.id)
    }
}
