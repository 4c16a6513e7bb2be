/*
 * Shows the signed-in user's collected games in a RecyclerView and lets a tapped entry be removed
 * through a popup. On each resume it either shows the empty-state view or asks
 * MyCollectionGamePresenter for the list. That list comes back through showCollectedGames and
 * replaces the contents of collectionGames. Confirming DelItemDialog sends the removal through
 * MyCollectionDelPresenter, and its success callback drops the game locally.
 */
package app.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MyCollectionGameAdapter
import app.base.BaseFragment
import app.presenter.MyCollectionDelPresenter
import app.presenter.MyCollectionGamePresenter
import app.view.MyCollectionGameView
import app.view.UrlView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.MyCollectionGameBean
import com.elmefen.btbox.view.dialog.DelItemDialog
import java.util.HashMap

class MyCollectionGameFragment() : BaseFragment(), MyCollectionGameView {
    private var presenter: MyCollectionGamePresenter = MyCollectionGamePresenter(this)
    /**
     * Passed to the adapter in initView; every update mutates it in place and then calls
     * notifyDataSetChanged instead of setting a new adapter.
     */
    private val collectionGames: MutableList<MyCollectionGameBean> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_collection_game
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        (getChildView(R.id.rv_my_collection_game) as RecyclerView?)?.layoutManager = LinearLayoutManager(activity)
        (getChildView(R.id.rv_my_collection_game) as RecyclerView?)?.adapter = MyCollectionGameAdapter(collectionGames)
    }

    /**
     * Runs on every resume, so the list is fetched again each time the fragment returns; without a
     * user id no request is made.
     */
    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(AppApplication.userId)) {
            getChildView(R.id.nsv_my_collection_game)?.visibility = View.VISIBLE
            getChildView(R.id.rv_my_collection_game)?.visibility = View.GONE
            return
        }
        presenter.getCollectedGames(AppApplication.userId)
    }

    /**
     * Casts the adapter set in initView, so initView must have run first; a missing RecyclerView
     * or adapter throws here.
     */
    override fun initListener() {
        ((getChildView(R.id.rv_my_collection_game) as RecyclerView).adapter as BaseQuickAdapter<*, *>).setOnItemClickListener(CollectionItemClickListener())
    }

    private inner class CollectionItemClickListener : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The popup is anchored at the tapped row, shifted by -220 on both axes and placed
            // below it, and outside touches do not dismiss it.
            val delPopup = XPopup.Builder(requireContext()).atView(view).offsetX(-220).offsetY(-220).dismissOnTouchOutside(false).popupPosition(PopupPosition.Bottom).asCustom(DelItemDialog(activity!!, DeleteDialogCallback(position)))
            // 显示POP
            delPopup.show()
        }
        private inner class DeleteDialogCallback(private val position: Int) : DelItemDialog.ItemDelListener {
            /**
             * Read when the tap builds this callback, so the id is fixed before the popup shows.
             */
            private val gameId = collectionGames[position].id
            private inner class DeleteResultCallback : UrlView {
                /**
                 * Success path of the removal: msg is ignored, and removeAll drops every entry
                 * with that id, so duplicates go together.
                 */
                override fun showUrl(msg: String) {
                    // Uses the game id captured when the popup opened.
                    collectionGames.removeAll { it.id == gameId }
                    (getChildView(R.id.rv_my_collection_game) as RecyclerView?)?.adapter?.notifyDataSetChanged()
                    if (collectionGames.isEmpty()) {
                        getChildView(R.id.nsv_my_collection_game)?.visibility = View.VISIBLE
                        getChildView(R.id.rv_my_collection_game)?.visibility = View.GONE
                    }
                }
                override fun showToast(msg: String) {
                }
            }
            override fun onItemDel() {
                MyCollectionDelPresenter( DeleteResultCallback()).batchCancel(AppApplication.userId, "1", gameId, "1")
            }
        }
    }


    private var viewCache: HashMap<Int, View>? = null
    /**
     * Returns null before the fragment view exists. Found views are cached by id; a null lookup is
     * stored too but retried next time, since only null is tested.
     */
    private fun getChildView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        var childView: View? = viewCache!![id]

        if (childView == null) {
            val rootView = view ?: return null
            childView = rootView.findViewById<View>(id)
            viewCache!![id] = childView
        }
        return childView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing stops a recreated view from getting views of the destroyed hierarchy.
        viewCache?.clear()
    }

    override fun showCollectedGames(myCollectionGameBeen: List<MyCollectionGameBean>) {
        // An empty result only switches visibility and leaves collectionGames untouched; a
        // non-empty one replaces all of its contents.
        if (myCollectionGameBeen.isEmpty()) {
            getChildView(R.id.nsv_my_collection_game)?.visibility = View.VISIBLE
            getChildView(R.id.rv_my_collection_game)?.visibility = View.GONE
        } else {
            getChildView(R.id.nsv_my_collection_game)?.visibility = View.GONE
            getChildView(R.id.rv_my_collection_game)?.visibility = View.VISIBLE
            collectionGames.clear()
            collectionGames.addAll(myCollectionGameBeen)
            (getChildView(R.id.rv_my_collection_game) as RecyclerView?)?.adapter?.notifyDataSetChanged()
        }
    }

    override fun showToast(msg: String) {
    }
}
