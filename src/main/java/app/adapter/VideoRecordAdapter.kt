/*
 * Binds each VideoRecordBean.ListDTO into a row with a cover image, name, a type, theme and
 * download-count line, up to three fuli labels and an optional discount badge. It also attaches a
 * VideoRecordClickListener. Every optional view is hidden first and shown again only when the item
 * has data for it, because row views are recycled.
 */
package app.adapter

import android.view.View
import android.widget.LinearLayout
import app.image.ImageLoader
import app.view.PayCallback.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.VideoRecordBean
import kotlinx.android.synthetic.main.list_item_video_record.view.*

class VideoRecordAdapter(data: MutableList<VideoRecordBean.ListDTO>) :
    BaseQuickAdapter<VideoRecordBean.ListDTO, BaseViewHolder>(R.layout.list_item_video_record, data) {

    override fun convert(holder: BaseViewHolder, item: VideoRecordBean.ListDTO) {
        // Only the last row gets an 8-unit bottom margin. Every other row is reset to 0 so
        // recycled views lose it.
        if(holder.layoutPosition == (data.size -1)){
            (holder.itemView.ll_item_video_record.layoutParams as LinearLayout.LayoutParams).bottomMargin = AppUtils.dpToPx(context,8)
        }else{
            (holder.itemView.ll_item_video_record.layoutParams as LinearLayout.LayoutParams).bottomMargin = 0
        }
        ImageLoader.loadTransformedImage(
            context,
            item.pic1,
            holder.itemView.iv_item_video_record_img,
            10,
            R.mipmap.default_img
        )
        holder.itemView.tv_item_video_record_name.text = item.gamename
        holder.itemView.tv_item_video_record_type.text = "${item.gametype}·${item.theme}  |  ${item.downloadnum}"
        // Hide all three labels first. A null fuli list, or one with fewer than three entries,
        // then leaves the unused labels hidden. Entries past the third are never shown.
        holder.itemView.tv_item_video_record_type_1.visibility = View.GONE
        holder.itemView.tv_item_video_record_type_2.visibility = View.GONE
        holder.itemView.tv_item_video_record_type_3.visibility = View.GONE
        item.fuli?.let {
            if (it.size > 0) {
                holder.itemView.tv_item_video_record_type_1.visibility = View.VISIBLE
                holder.itemView.tv_item_video_record_type_1.text = it[0]
            }
            if (it.size > 1) {
                holder.itemView.tv_item_video_record_type_2.visibility = View.VISIBLE
                holder.itemView.tv_item_video_record_type_2.text = it[1]
            }
            if (it.size > 2) {
                holder.itemView.tv_item_video_record_type_3.visibility = View.VISIBLE
                holder.itemView.tv_item_video_record_type_3.text = it[2]
            }
        }
        // The badge shows only for a non-empty discount below 1, scaled by 10 to one decimal:
        // "0.85" becomes "8.5折", while "1" or more hides it.
        if (!item.discount.isNullOrEmpty() && !(item.discount.toFloat() >= 1)) {
            holder.itemView.tv_item_video_record_dis.visibility = View.VISIBLE
            holder.itemView.tv_item_video_record_dis.text = "${
                String.format("%.1f",
                    (item.discount.toFloat() * 10))
            }折"
        } else {
            holder.itemView.tv_item_video_record_dis.visibility = View.GONE
        }
        holder.itemView.setOnClickListener(VideoRecordClickListener(this,item))
    }

}
