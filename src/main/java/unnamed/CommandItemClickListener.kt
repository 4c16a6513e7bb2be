/*
 * Turns clicks on command list items into navigation, with a mode picking one of three handlers.
 * Each handler casts the owner to CommandListAdapter and the item to CommandListBean when clicked,
 * and gets its Context from the adapter's requireContext. Mode 0 starts CollectionListActivity
 * with the item id under the "cid" extra. Mode 1 opens the game detail for the item's gid. Mode 2
 * either opens a game list or posts an event on the default EventBus.
 */
package unnamed

import android.content.Intent
import android.view.View
import app.adapter.CommandListAdapter
import com.elmefen.btbox.bean.CommandListBean
import com.elmefen.btbox.bean.EventChangeMainHallEvent
import com.elmefen.btbox.bean.GameBean
import com.elmefen.btbox.ui.activity.CollectionListActivity
import com.elmefen.btbox.ui.activity.GameDetailActivity
import com.elmefen.btbox.ui.activity.TxListActivity

// mode picks the action: 0 opens the collection, 1 the game detail, 2 the game list or main hall
class CommandItemClickListener(
    @JvmField val mode: Int,
    @JvmField val owner: Any?,
    @JvmField val item: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                swalowGuideClick(owner as CommandListAdapter, item as CommandListBean)
                return
            }
            1 -> {
                swalowGoodsClick(owner as CommandListAdapter, item as CommandListBean)
                return
            }
            2 -> {
                swalowFooterClick(owner as CommandListAdapter, item as CommandListBean)
                return
            }
            else -> throw NullPointerException()
        }
    }
}

private fun swalowGuideClick(owner: CommandListAdapter, item: CommandListBean) {
    val context = owner.requireContext()
    val collectionId = item.id
    val collectionListActivityIntent = Intent(context, CollectionListActivity::class.java)
    collectionListActivityIntent.putExtra("cid", collectionId)
    context.startActivity(collectionListActivityIntent)
}

private fun swalowGoodsClick(owner: CommandListAdapter, item: CommandListBean) {
    val activity = owner.requireContext()
    val gid = item.gid
    GameDetailActivity.launch(activity, gid)
}

private fun swalowFooterClick(owner: CommandListAdapter, item: CommandListBean) {
    // Only a flag of exactly 1 opens the item's game_list. Any other value posts
    // EventChangeMainHallEvent(1, 0) and starts no activity.
    if (item.flag == 1) {
        val activity = owner.requireContext()
        val list = item.game_list
        TxListActivity.launch(activity, list as ArrayList<GameBean>)
    } else {
        val eventBusBean = EventChangeMainHallEvent(1, 0)
        org.greenrobot.eventbus.EventBus.getDefault().post(eventBusBean)
    }
}
