/*
 * Renders grouped game lists. Each outer item shows its alias as a heading above an inner
 * RecyclerView, and that inner list shows the group's games through NewGameFirstAdapter. Only the
 * final group gets a 15dp bottom margin.
 */
package app.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.PayCallback.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.NewGameFirstBean
import kotlinx.android.synthetic.main.list_item_new_game_first_list.view.*

class NewGameFirstAdapter2(data: MutableList<NewGameFirstBean>) :
    BaseQuickAdapter<NewGameFirstBean, BaseViewHolder>(R.layout.list_item_new_game_first_list, data) {
    override fun convert(holder: BaseViewHolder, item: NewGameFirstBean) {
        if (item.lists != null) {
            val rv = holder.itemView.rv_new_game_first_list
            // A new layout manager and inner adapter are created on every bind, so the inner list
            // always reflects this item's lists.
            rv.layoutManager = LinearLayoutManager(context)
            holder.itemView.rv_new_game_first_list.adapter = NewGameFirstAdapter(item.lists)
            // Nested scrolling is turned off so the inner list does not scroll separately from the
            // outer one.
            holder.itemView.rv_new_game_first_list.isNestedScrollingEnabled = false
            holder.itemView.rv_new_game_first_list.isFocusableInTouchMode = false
        } else {
            // Clearing the adapter stops a recycled holder from showing the previous group's
            // games.
            holder.itemView.rv_new_game_first_list.adapter = null
        }
        holder.itemView.tv_item_new_game_first_list_time.text = item.alias
        // Every other position assigns 0dp, so only the final group keeps extra bottom space.
        if (holder.layoutPosition == data.size - 1) {
            val params = holder.itemView.ll_item_new_game_first_list.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = AppUtils.dpToPx(context, 15)
        } else {
            val params = holder.itemView.ll_item_new_game_first_list.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = AppUtils.dpToPx(context, 0)
        }
    }
}
