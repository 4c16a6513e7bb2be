/*
 * Receives the result of a like request started by CommentDetailLikeClickListener and updates that
 * comment's row to show the like, or shows a toast on failure.
 */
package com.elmefen.btbox.adapter

import android.widget.Toast
import com.elmefen.btbox.mvp.view.GameGoodView

class CommentDetailGoodCallback(private val outer: CommentDetailLikeClickListener) : GameGoodView {
    override fun onGoodGame(msg: String) {
        outer.item.isgood = 1
        // good is a numeric string, so it is parsed, incremented and written back; for example "4"
        // becomes "5", and a non-numeric value throws NumberFormatException.
        outer.item.good = (outer.item.good.toInt() + 1).toString()
        outer.adapter.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {
        Toast.makeText(outer.adapter.context, msg, Toast.LENGTH_SHORT).show()
    }

}
