/*
 * Shows the fixed ListData.data list in a RecyclerView through MsgSystemAdapter. There is no
 * loading, refresh or listener, so the rows come only from that shared list.
 */
package com.elmefen.btbox.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.MsgSystemAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.constants.ListData
import kotlinx.android.synthetic.main.fragment_msg_system.*

class MsgSystemFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_msg_system

    override fun initView() {
        rv_msg_system.layoutManager = LinearLayoutManager(activity)
        rv_msg_system.adapter = MsgSystemAdapter(ListData.data)
    }

    override fun initData() {}

    override fun setListener() {}
}
