/*
 * Sends a tap on a game in a command list to one of two screens. When the list's flag is 1, the
 * whole game list opens in a transaction list. Otherwise the tapped game's id opens its detail
 * page.
 */
package app.adapter

import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elmefen.btbox.bean.CommandListBean
import com.elmefen.btbox.bean.GameBean
import com.elmefen.btbox.ui.activity.GameDetailActivity
import com.elmefen.btbox.ui.activity.TxListActivity

class CommandItemClickListener internal constructor(
    private val fragment: CommandListAdapter,
    private val commandBean: CommandListBean
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (commandBean.flag == 1) {
            // The tapped position is ignored here; every game in game_list is passed on together.
            TxListActivity.launch(
                fragment.context,
                commandBean.game_list as ArrayList<GameBean>
            )
        } else {
            // Position indexes game_list directly. A null game_list or a null id throws here.
            GameDetailActivity.launch(
                fragment.context,
                commandBean.game_list!![position].id!!
            )
        }
    }
}
