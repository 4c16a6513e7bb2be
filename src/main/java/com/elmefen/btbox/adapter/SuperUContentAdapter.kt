/*
 * Binds each SuperUContentBean to a row of list_item_super_u_content. Title, num and type are
 * shown as they are, and content is wrapped in fixed text. A marker image is shown only when the
 * item is selected.
 */
package com.elmefen.btbox.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.SuperUContentBean

class SuperUContentAdapter(data: MutableList<SuperUContentBean>) :
    BaseQuickAdapter<SuperUContentBean, BaseViewHolder>(R.layout.list_item_super_u_content, data) {

    override fun convert(holder: BaseViewHolder, item: SuperUContentBean) {
        (holder.itemView.findViewById(R.id.tv_item_super_u_content_title) as TextView).text =
            item.title
        (holder.itemView.findViewById(R.id.tv_item_super_u_content_num) as TextView).text =
            item.num
        (holder.itemView.findViewById(R.id.tv_item_super_u_content_type) as TextView).text =
            item.type
        (holder.itemView.findViewById(R.id.tv_item_super_u_content_content) as TextView).text =
            "返" + item.content + "平台币"

        // Both branches set the visibility, so a recycled row never keeps the marker of an earlier
        // selected item. GONE also removes the marker's space from the layout. A change to
        // isSelect appears only after the row is bound again.
        if (item.isSelect) {
            (holder.itemView.findViewById(R.id.iv_item_super_u_content) as ImageView).visibility =
                View.VISIBLE
        } else {
            (holder.itemView.findViewById(R.id.iv_item_super_u_content) as ImageView).visibility =
                View.GONE
        }
    }
}
