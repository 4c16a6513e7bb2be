/*
 * Applies the like result for one comment row. On success it increments the item's count, marks
 * the like view selected and refreshes the list; on failure it shows the message as a toast.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView
import android.widget.Toast

import com.elmefen.btbox.R
import com.elmefen.btbox.mvp.view.GameGoodView

class MsgCommentGoodView(private val listener: MsgCommentClickListener) : GameGoodView {
    override fun onGoodGame(msg: String) {
        // goods_number is kept as a string, so "4" becomes "5"; a value that is not numeric makes
        // toInt throw.
        listener.item.goods_number = (listener.item.goods_number.toInt() + 1).toString()
        listener.holder.itemView.findViewById<TextView>(R.id.tv_item_my_comment_parse).isSelected = true
        listener.adapter.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {
        Toast.makeText(listener.adapter.context, msg, Toast.LENGTH_SHORT).show()
    }

}
