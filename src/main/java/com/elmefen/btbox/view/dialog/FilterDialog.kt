/*
 * Shows a shadowed drop-down list of FilterBean items and reports the tapped row's position to a
 * FilterClickListener. It then tells the listener about the dismissal and closes itself. The
 * popup's own dismissal callback is forwarded to the same listener as well.
 */
package com.elmefen.btbox.view.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.impl.PartShadowPopupView
import com.elmefen.btbox.R
import app.adapter.FilterAdapter
import com.elmefen.btbox.bean.FilterBean

class FilterDialog(context: Context,var data:List<FilterBean>,var onFilterClickListener: FilterClickListener) :PartShadowPopupView(context){
    override fun onCreate() {
        findViewById<RecyclerView>(R.id.rv_dialog_filter).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_dialog_filter).adapter = FilterAdapter(data)
        (findViewById<RecyclerView>(R.id.rv_dialog_filter).adapter as BaseQuickAdapter<*, *>).setOnItemClickListener { adapter, view, position ->
            onFilterClickListener.onFilterSelected(position)
            onFilterClickListener.onDismiss()
            dismiss()
        }
    }

    override fun onDismiss() {
        onFilterClickListener.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_filter
    }

    /**
     * Returns the view with that id from this popup's hierarchy, or null when none matches.
     */
    fun getCachedView(id: Int): android.view.View? = findViewById(id)

    interface FilterClickListener{
        fun onFilterSelected(position:Int)
        fun onDismiss()
    }
}
