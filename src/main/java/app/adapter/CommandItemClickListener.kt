package app.adapter

import android.view.View
import b.f.a.a.a.d.b_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elmefen.btbox.bean.CommandListBean
import com.elmefen.btbox.bean.GameBean
import com.elmefen.btbox.ui.activity.GameDetailActivity
import com.elmefen.btbox.ui.activity.TxListActivity

class CommandItemClickListener internal constructor(
    private val fragment: CommandListAdapter,
    private val commandBean: CommandListBean
) : b_2 {
    /**
     * With flag 1 the whole game_list opens and position is ignored. Otherwise position indexes
     * game_list, and a null list or id throws.
     */
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (commandBean.flag == 1) {
            TxListActivity.launch(
                fragment.context,
                commandBean.game_list as ArrayList<GameBean>
            )
        } else {
            GameDetailActivity.launch(
                fragment.context,
                commandBean.game_list!![position].id!!
            )
        }
    }
}
