/*
 * Binds each group of new-game appointments by giving its nested vertical list a new
 * NewGameAppointmentAdapter over item.list and reformatting item.time into the group heading.
 */
package app.adapter

import android.text.TextUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.NewGameAppointmentBean
import app.view.PayCallback.AppUtils
import kotlinx.android.synthetic.main.list_item_new_game_appointment_list.view.*

class AppointmentListAdapter(data: MutableList<NewGameAppointmentBean>) :
    BaseQuickAdapter<NewGameAppointmentBean, BaseViewHolder>(R.layout.list_item_new_game_appointment_list, data) {
    override fun convert(holder: BaseViewHolder, item: NewGameAppointmentBean) {
        holder.itemView.rv_item_new_game_appointment_list.layoutManager = LinearLayoutManager(context)
        holder.itemView.rv_item_new_game_appointment_list.adapter =
            NewGameAppointmentAdapter(item.list)
        // Nested scrolling is turned off so the inner list moves with the outer one instead of
        // scrolling on its own.
        holder.itemView.rv_item_new_game_appointment_list.isNestedScrollingEnabled = false
        holder.itemView.rv_item_new_game_appointment_list.isFocusableInTouchMode = false
        val time = item.time
        var result = ""
        // A time such as 12345678 becomes 1234-56-78. The day part takes everything from index 6
        // on, so 123456789 gives 1234-56-789, and an empty or shorter string leaves the heading
        // blank.
        if (!TextUtils.isEmpty(time) && time.length >= 8) {
            val year = time.substring(0, 4)
            val month = time.substring(4, 6)
            val day = time.substring(6)
            result = "$year-$month-$day"
        }
        holder.itemView.tv_item_new_game_appointment_list_time.text = result
        // Only the last group gets a 15dp bottom margin. Every other group is reset to 0 because
        // recycled holders keep whatever margin they were given before.
        if (holder.layoutPosition == data.size - 1) (holder.itemView.ll_item_new_game_appointment_list.layoutParams as LinearLayout.LayoutParams).bottomMargin =
            AppUtils.dpToPx(context, 15) else (holder.itemView.ll_item_new_game_appointment_list.layoutParams as LinearLayout.LayoutParams).bottomMargin =
            AppUtils.dpToPx(context, 0)
    }
}
