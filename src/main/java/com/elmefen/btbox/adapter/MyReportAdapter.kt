/*
 * Binds the rows of the user's reports: the game name, the platform and two discount figures, plus
 * a three-column picture grid when the report has images.
 */
package com.elmefen.btbox.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.MyReportBean

class MyReportAdapter(data: MutableList<MyReportBean.ListsDTO>) :
    BaseQuickAdapter<MyReportBean.ListsDTO, BaseViewHolder>(R.layout.list_item_my_report, data) {

    override fun convert(helper: BaseViewHolder, item: MyReportBean.ListsDTO) {
        // A null alarm_img hides the grid. Visibility is set in both branches so that a recycled
        // row that showed pictures does not keep them.
        if (item.alarm_img == null) {
            helper.itemView.findViewById<RecyclerView>(R.id.rv_item_my_report_pic).visibility =
                View.GONE
        } else {
            helper.itemView.findViewById<RecyclerView>(R.id.rv_item_my_report_pic).visibility =
                View.VISIBLE
            // A new layout manager and MyReportPicAdapter are made on every bind, so each grid
            // shows only its own item's images.
            helper.itemView.findViewById<RecyclerView>(R.id.rv_item_my_report_pic).layoutManager =
                GridLayoutManager(context, 3)
            helper.itemView.findViewById<RecyclerView>(R.id.rv_item_my_report_pic).adapter =
                MyReportPicAdapter(item.alarm_img)
        }

        helper.itemView.findViewById<TextView>(R.id.tv_item_my_report_name).text = item.gamename

        helper.itemView.findViewById<TextView>(R.id.tv_item_my_report_pt).text =
            "举报平台：${item.platform}"
        // These labels read first-charge discount and renewal discount.
        helper.itemView.findViewById<TextView>(R.id.tv_item_my_report_zk).text =
            "首充折扣：${item.first}"
        helper.itemView.findViewById<TextView>(R.id.tv_item_report_xc).text =
            "续充折扣：${item.second}"
    }

}
