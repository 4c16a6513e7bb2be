/*
 * Binds each game awaiting an update to a vertical row showing its transformed icon and name. The
 * first row gets a 7dp top margin and the last row a 7dp bottom margin. All other rows have these
 * margins reset to 0 on every bind.
 */
package app.adapter

import android.widget.LinearLayout
import app.image.ImageLoader
import app.view.PayCallback.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.MyDownloadBean
import kotlinx.android.synthetic.main.list_item_my_download_update.view.*

class MyDownloadUpdateAdapter(data: MutableList<MyDownloadBean.UpdateGamesDTO>) :
    BaseQuickAdapter<MyDownloadBean.UpdateGamesDTO, BaseViewHolder>(R.layout.list_item_my_download_update, data) {
    override fun convert(holder: BaseViewHolder, item: MyDownloadBean.UpdateGamesDTO) {
        // Both branches assign the margin because recycled holders keep layout params from their
        // previous position.
        if (holder.layoutPosition == 0) {
            val params = holder.itemView.ll_item_my_download_update.layoutParams as LinearLayout.LayoutParams
            params.topMargin = AppUtils.dpToPx(context, 7)
        } else {
            val params = holder.itemView.ll_item_my_download_update.layoutParams as LinearLayout.LayoutParams
            params.topMargin = 0
        }
        // A one-item list hits both the top and the bottom case at position 0.
        if (holder.layoutPosition == data.size - 1) {
            val params = holder.itemView.ll_item_my_download_update.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = AppUtils.dpToPx(context, 7)
        } else {
            val params = holder.itemView.ll_item_my_download_update.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = 0
        }
        // The icon falls back to default_img if loading fails.
        ImageLoader.loadTransformedImage(
            context,
            item.pic1,
            holder.itemView.iv_item_my_download_update_head,
            10,
            R.mipmap.default_img
        )
        holder.itemView.tv_item_my_download_update_name.text = item.gamename
    }
}
