/*
 * Lists the user's collected games and lets them delete one at a time. On each resume, if no uid
 * is set it shows the placeholder view instead; otherwise it asks the presenter to fetch the list,
 * which arrives in onGetMyCollectionGame. That callback refills the shared list the adapter was
 * built on. Tapping an item's child view opens a popup delete dialog, and a successful delete
 * removes that entry locally without fetching the list again.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.MyCollectionGameAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.MyCollectionGameBean
import com.elmefen.btbox.mvp.persenter.MyCollectionDelPresenter
import com.elmefen.btbox.mvp.persenter.MyCollectionGamePresenter
import com.elmefen.btbox.mvp.view.MyCollectionDelView
import com.elmefen.btbox.mvp.view.MyCollectionGameView
import com.elmefen.btbox.view.dialog.DelItemDialog
import kotlinx.android.synthetic.main.fragment_my_collection_game.*

class MyCollectionGameFragment : BaseFragment(),MyCollectionGameView{

    // The adapter is built on this same instance, so updates must change it in place and then call
    // notifyDataSetChanged rather than assign a new list.
    var myCollectionGameData = ArrayList<MyCollectionGameBean>()
    private val myCollectionGamePresenter = MyCollectionGamePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {

    }
    private fun getMyCollection(){
        // With no uid, no request is made and only the placeholder is shown.
        if(TextUtils.isEmpty(AppApplication.uid)){
            nsv_my_collection_game.visibility=View.VISIBLE
            rv_my_collection_game.visibility=View.GONE
        }else{
            myCollectionGamePresenter.getMyCollectionGame(AppApplication.uid)
        }

    }

    // The fetch runs on every resume, so the list is refreshed each time the fragment comes back
    // into view.
    override fun onResume() {
        super.onResume()
        getMyCollection()
    }

    override fun initView() {
        rv_my_collection_game.layoutManager = LinearLayoutManager(activity)
        rv_my_collection_game.adapter = MyCollectionGameAdapter(myCollectionGameData)
    }

    // The popup is anchored below the tapped child view and shifted 220 pixels to the left; i is
    // the adapter position of the tapped row.
    override fun setListener() {
        (rv_my_collection_game.adapter as BaseQuickAdapter<*, *>).setOnItemChildClickListener { _, view, i ->
            XPopup.Builder(context).atView(view).offsetX(-220)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(DelItemDialog(activity!!, object : DelItemDialog.OnItemDelListener {
                        override fun onDelItem() {
                            // The item is read when the dialog's delete is chosen, and it is later
                            // removed by value rather than by index.
                            val item = myCollectionGameData[i]

                            // A new presenter with its own anonymous view is created for each
                            // delete. Its onFail is empty, so a failed delete leaves the list and
                            // views unchanged.
                            MyCollectionDelPresenter(object : MyCollectionDelView {
                                override fun onFail(msg: String) {

                                }


                                override fun onDelMyCollection(msg: String) {
                                    // Removes the item captured when the delete was chosen.
                                    // Emptying the list swaps back to the placeholder.
                                    myCollectionGameData.remove(item)
                                    rv_my_collection_game.adapter?.notifyDataSetChanged()
                                    if (myCollectionGameData.isEmpty()){
                                        nsv_my_collection_game.visibility=View.VISIBLE
                                        rv_my_collection_game.visibility=View.GONE
                                    }
                                }
                            }).delMyCollection(AppApplication.uid,"1",item.id,"1")



                        }

                    }))
                    .show()
        }
    }


    override fun onFail(msg: String) {

    }

    // An empty result only switches to the placeholder. A non-empty result shows the list and
    // replaces its whole contents.
    override fun onGetMyCollectionGame(myCollectionGameBeen: List<MyCollectionGameBean>) {
        if(myCollectionGameBeen.isEmpty()){
            nsv_my_collection_game.visibility=View.VISIBLE
            rv_my_collection_game.visibility=View.GONE
        }else{
            nsv_my_collection_game.visibility=View.GONE
            rv_my_collection_game.visibility=View.VISIBLE

            myCollectionGameData.clear()
            myCollectionGameData.addAll(myCollectionGameBeen)
            rv_my_collection_game.adapter?.notifyDataSetChanged()
        }

    }


    override fun getLayoutId() = R.layout.fragment_my_collection_game

}
