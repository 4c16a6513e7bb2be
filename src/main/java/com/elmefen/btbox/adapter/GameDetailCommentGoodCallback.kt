/*
 * Receives the result of a like request for a game detail comment, incrementing its like count and
 * marking it liked, or showing a toast on failure.
 */
package com.elmefen.btbox.adapter

import android.widget.Toast
import com.elmefen.btbox.mvp.view.GameGoodView

class GameDetailCommentGoodCallback(private val outer: GameDetailCommentLikeClickListener) : GameGoodView {
    override fun onGoodGame(msg: String) {
        // good is a numeric string; for example "9" becomes "10", and a non-numeric value throws
        // NumberFormatException.
        outer.item.good = (outer.item.good.toInt() + 1).toString()
        outer.item.isgood = 1
        outer.adapter.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {
        Toast.makeText(outer.adapter.context, msg, Toast.LENGTH_SHORT).show()
    }

}
