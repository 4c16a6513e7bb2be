/*
 * Shows each hot theme's name and, on tap, posts the tapped item on the default EventBus instead
 * of calling a listener.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.CommandHotBean
import com.elmefen.btbox.bean.EventCommandHotClickMsg
import org.greenrobot.eventbus.EventBus

class CommandHotAdapter(data: MutableList<CommandHotBean>) :
    BaseQuickAdapter<CommandHotBean, BaseViewHolder>(R.layout.list_item_command_hot, data) {
    override fun convert(helper: BaseViewHolder, item: CommandHotBean) {
        helper.itemView.findViewById<TextView>(R.id.tv_item_command_hot).text = item.theme_name
        helper.itemView.setOnClickListener {
            // The event carries the bound item itself, so subscribers to EventCommandHotClickMsg
            // decide what a tap does.
            EventBus.getDefault().post(EventCommandHotClickMsg(item))
        }
    }
}
