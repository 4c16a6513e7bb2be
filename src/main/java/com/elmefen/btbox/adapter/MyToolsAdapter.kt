/*
 * Binds each MyToolsBean to a list_item_my_tools row, showing its iconId as a drawable resource
 * next to its title.
 */
package com.elmefen.btbox.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.MyToolsBean

class MyToolsAdapter(data: MutableList<MyToolsBean>) :
    BaseQuickAdapter<MyToolsBean, BaseViewHolder>(R.layout.list_item_my_tools, data) {
    /**
     * Both views are set on every bind, so a recycled row never keeps the previous item's icon or
     * title.
     */
    override fun convert(helper: BaseViewHolder, item: MyToolsBean) {
        val img = helper.getView<ImageView>(R.id.iv_item_my_tools)
        img.setImageResource(item.iconId)
        val title = helper.getView<TextView>(R.id.tv_item_my_tools_title)
        title.text = item.title
    }

}
