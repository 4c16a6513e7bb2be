/*
 * A Runnable that, when run, scrolls the holder's rv_item_work_order_question list so item 2 sits
 * flush at the top.
 */
package app.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R

class QuestionListScroller(val holder: BaseViewHolder) : Runnable {
    override fun run() {
        // The list must use a LinearLayoutManager, or the cast throws.
        val recyclerView: RecyclerView =
            holder.itemView.findViewById(R.id.rv_item_work_order_question)
        (recyclerView.getLayoutManager() as LinearLayoutManager).scrollToPositionWithOffset(2, 0)
    }
}
