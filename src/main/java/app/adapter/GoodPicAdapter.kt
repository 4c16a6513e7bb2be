/*
 * Shows each photo of a GoodBean list entry as a rounded image loaded with Glide, with default_img
 * shown while the image loads and if loading fails.
 */
package app.adapter

import android.widget.LinearLayout
import app.view.PayCallback.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GoodBean
import kotlinx.android.synthetic.main.list_item_good_pic.view.*

class GoodPicAdapter(data: MutableList<GoodBean.ListDTO.PhotoDTO>) :
    BaseQuickAdapter<GoodBean.ListDTO.PhotoDTO, BaseViewHolder>(R.layout.list_item_good_pic, data) {
    override fun convert(holder: BaseViewHolder, item: GoodBean.ListDTO.PhotoDTO) {
        // The first image gets a 15dp left margin and the rest get 0; this is set on every bind
        // because holders are recycled.
        if (holder.layoutPosition == 0) (holder.itemView.iv_item_good_pic_pic.layoutParams as LinearLayout.LayoutParams).leftMargin =
            AppUtils.dpToPx(context, 15) else (holder.itemView.iv_item_good_pic_pic.layoutParams as LinearLayout.LayoutParams).leftMargin =
            AppUtils.dpToPx(context, 0)
        val options = RequestOptions()
        // the options object is configured in place, the chained results are not needed
        options.placeholder(R.mipmap.default_img).transform(RoundedCorners(AppUtils.dpToPx(context, 10))).error(R.mipmap.default_img)
        // The query string asks the image server for a copy resized to 231 by 414 in fill mode.
        // The corner radius is 10dp converted to pixels for the current screen.
        Glide.with(context).load(item.url + "?x-oss-process=image/resize,m_fill,w_231,h_414").apply(options)
            .into(holder.itemView.iv_item_good_pic_pic)
    }
}
