/*
 * Shows a list_item_make_money_achievement row for each string, but convert writes nothing, so
 * each row shows only the layout's own content.
 */
package com.elmefen.btbox.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R

class MakeMoneyAchievementAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_make_money_achievement, data) {
    override fun convert(holder: BaseViewHolder, item: String) {

    }
}
