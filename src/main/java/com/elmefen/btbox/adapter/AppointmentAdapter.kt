/*
 * Inflates a fixed row layout for each string in the list and binds nothing from it.
 */
package com.elmefen.btbox.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R

class AppointmentAdapter(data: MutableList<String>) : BaseQuickAdapter<String,BaseViewHolder>(R.layout.list_item_appointment,data){
    /**
     * The item is ignored, so every row looks the same as the inflated layout.
     */
    override fun convert(holder: BaseViewHolder, item: String) {

    }
}
