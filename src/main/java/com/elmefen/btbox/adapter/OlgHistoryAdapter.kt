/*
 * Renders a paged list of a user's draw entries, with LoadMoreModule adding the library's
 * load-more behaviour. Every row gets a title joined from prize_number and prize_title, the pool
 * id and a status label. The status string then picks one of three layouts: an in-progress row
 * with a progress bar and bought count, or a finished row with a formatted draw time, where the
 * label background and status text differ between "1" and "2". Views are looked up on each bind
 * rather than cached in the holder.
 */
package com.elmefen.btbox.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.OlgHistoryBean
import com.elmefen.btbox.utils.DateUtils

class OlgHistoryAdapter(data: MutableList<OlgHistoryBean.ListDTO>) :
    BaseQuickAdapter<OlgHistoryBean.ListDTO, BaseViewHolder>(
        R.layout.list_item_olg_history, data
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OlgHistoryBean.ListDTO) {
        holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_title).apply {
            // The number and title are joined with no separator, so they run together in the
            // title.
            text = item.prize_number + item.prize_title
        }
        holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_type).apply {
            text = "参与期号:  " + item.pool_aid
        }
        holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_lab).apply {
            text = item.status_name
        }
        // Only "-1", "1" and "2" are handled; any other status changes nothing below, so a
        // recycled row keeps the visibility, texts and background from its previous binding.
        when (item.status) {
            "-1" -> {
                holder.itemView.findViewById<ProgressBar>(R.id.pb_item_olg_history_progress).apply {
                    visibility = View.VISIBLE
                }

                holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_time).apply {
                    visibility = View.GONE
                }
                holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_num).apply {
                    visibility = View.VISIBLE
                }

                holder.itemView.findViewById<ProgressBar>(R.id.pb_item_olg_history_progress).apply {
                    // The percentage is user_count divided by pool_capacity in floating point,
                    // times 100, truncated toward zero: 30 users in a capacity of "120" gives 0.25
                    // × 100 = 25.
                    progress =
                        ((item.user_count.toFloat() / (item.pool_capacity.toInt())) * 100).toInt()
                }
                holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_status).apply {
                    // Recomputes the same truncated percentage as the bar so text and bar agree,
                    // e.g. 7 of 9 gives 77.7…, shown as 77%.
                    text =
                        "开奖进度" + (((item.user_count.toFloat() / (item.pool_capacity.toInt())) * 100).toInt()) + "%"
                }
                holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_num).apply {
                    text = "购买数量:  " + item.buy_number
                }
                holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_lab).apply {
                    setBackgroundResource(R.drawable.bg_status_going_shape)
                }
            }
            "1" -> {
                holder.itemView.findViewById<ProgressBar>(R.id.pb_item_olg_history_progress).apply {
                    visibility = View.GONE
                }
                holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_time).apply {
                    visibility = View.VISIBLE
                }
                holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_num).apply {
                    visibility = View.GONE
                }
                // An empty or null luck_time shows only the label prefix; otherwise the value is
                // parsed with toLong, which throws NumberFormatException on non-digits, and
                // multiplied by 1000 before DateUtils formats it.
                if (TextUtils.isEmpty(item.luck_time)) {
                    holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_time).apply {
                        text = "开奖时间:  "
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_time)
                        .apply {
                            text =
                                "开奖时间:  " + DateUtils.getMMddhhmmFromLong(item.luck_time.toLong() * 1000)
                        }
                }
                // Fixed text saying the prize has been issued.
                holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_status).apply {
                    text = "奖品已发放"
                }
                holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_lab).apply {
                    setBackgroundResource(R.drawable.bg_status_get_shape)
                }
            }
            "2" -> {
                holder.itemView.findViewById<ProgressBar>(R.id.pb_item_olg_history_progress).apply {
                    visibility = View.GONE
                }
                holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_time).apply {
                    visibility = View.VISIBLE
                }
                holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_num).apply {
                    visibility = View.GONE
                }
                // Uses the same time handling as the "1" branch, but this branch puts the purchase
                // count into the status text instead of a fixed message.
                if (TextUtils.isEmpty(item.luck_time)) {
                    holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_time).apply {
                        text = "开奖时间:  "
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_time)
                        .apply {
                            text =
                                "开奖时间:  " + DateUtils.getMMddhhmmFromLong(item.luck_time.toLong() * 1000)
                        }
                }
                holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_status).apply {
                    text = "购买数量:  " + item.buy_number
                }
                holder.itemView.findViewById<TextView>(R.id.tv_item_olg_history_lab).apply {
                    setBackgroundResource(R.drawable.bg_status_un_shape)
                }
            }
        }
    }
}
