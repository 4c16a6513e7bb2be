/*
 * Shows a game's welfare tab: a list of activities, a list of gift packs and a rebate text, each
 * cut to a few rows or lines with a control to expand it. initData starts two presenter requests,
 * and their callbacks fill the lists that the adapters from initView already hold, then refresh
 * those adapters. Clicks in setListener toggle the expanded state, open dialogs, or claim a gift
 * pack and update its row in place. Game name and picture for the dialogs come from a
 * GameDetailBean delivered through EventBus, which stays registered between onCreate and
 * onDestroy.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.XPopup
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.GameDetailWelfareHdAdapter
import com.elmefen.btbox.adapter.GameDetailWelfareLbAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.GameDetailBean
import com.elmefen.btbox.bean.GameDetailWelfareHdBean
import com.elmefen.btbox.bean.GameDetailWelfareLbBean
import com.elmefen.btbox.bean.WelfareLbGetCodeBean
import com.elmefen.btbox.mvp.persenter.GameDetailWelfareHdPresenter
import com.elmefen.btbox.mvp.persenter.GameDetailWelfareLbPresenter
import com.elmefen.btbox.mvp.persenter.WelfareLbGetPresenter
import com.elmefen.btbox.mvp.view.GameDetailWelfareHdView
import com.elmefen.btbox.mvp.view.GameDetailWelfareLbView
import com.elmefen.btbox.mvp.view.WelfareLbGetView
import com.elmefen.btbox.ui.activity.MyRebateActivity
import com.elmefen.btbox.view.dialog.GameLbDialog
import com.elmefen.btbox.view.dialog.GameLbGetDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GameDetailWelfareFragment : BaseFragment(), GameDetailWelfareHdView, GameDetailWelfareLbView {
    companion object {
        /**
         * Puts gid and type into the arguments, because onCreate reads both from there; a fragment
         * created without arguments fails at the type lookup.
         */
        fun getInstance(gid: String, type: Int) = GameDetailWelfareFragment().apply {
            arguments = Bundle().apply {
                putString("gid", gid)
                putInt("type", type)
            }
        }
    }

    /**
     * Stays null until updateUi receives an event, so a gift dialog opened before then gets a null
     * picture and name.
     */
    var gameDetailBean: GameDetailBean? = null
    /**
     * Full activity response; the displayed list below may hold only the first lineCount entries,
     * and collapsing re-slices from this bean.
     */
    private var gameDetailWelfareHdBean: GameDetailWelfareHdBean? = null
    private var type = 0
    private val gameDetailWelfareHdPresenter = GameDetailWelfareHdPresenter(this)
    private val gameDetailWelfareLbPresenter = GameDetailWelfareLbPresenter(this)
    /**
     * The gift adapter is built around this same instance, so updates must clear and refill it
     * rather than assign a new list.
     */
    var gameDetailWelfareLbData = java.util.ArrayList<GameDetailWelfareLbBean.ListsDTO?>()
    private var gameDetailWelfareHdData = java.util.ArrayList<GameDetailWelfareHdBean.ListsDTO?>()
    private var gid = ""
    /**
     * Shared cap: the number of activity rows and of rebate text lines shown while collapsed.
     */
    private val lineCount = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both values are read before super.onCreate, so type is already set when getLayoutId
        // picks the layout from it.
        gid = arguments?.getString("gid", "").toString()
        type = arguments?.getInt("type", 0) ?: throw NullPointerException()
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int {
        return if (type == 1) {
            R.layout.fragment_good_game_detail_welfare
        } else {
            R.layout.fragment_game_detail_welfare
        }
    }

    /**
     * Both requests run at once; each result arrives through onGetGameDetailWelfareHd or
     * onGetGameDetailWelfareLb.
     */
    override fun initData() {
        gameDetailWelfareHdPresenter.getGameDetailWelfareHd(gid, "1")
        gameDetailWelfareLbPresenter.getGameDetailWelfareLb(AppApplication.uid, gid)
    }

    /**
     * Adapters wrap the fragment's own lists, so the result callbacks only need to mutate those
     * lists and call notifyDataSetChanged.
     */
    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_game_detail_welfare_hd)
            .setLayoutManager(LinearLayoutManager(activity))
        requireView().findViewById<RecyclerView>(R.id.rv_game_detail_welfare_hd)
            .setAdapter(GameDetailWelfareHdAdapter(gameDetailWelfareHdData, type))
        requireView().findViewById<RecyclerView>(R.id.rv_game_detail_welfare_lb)
            .setLayoutManager(LinearLayoutManager(activity))
        requireView().findViewById<RecyclerView>(R.id.rv_game_detail_welfare_lb)
            .setAdapter(GameDetailWelfareLbAdapter(gameDetailWelfareLbData, type))
    }

    override fun setListener() {
        requireView().findViewById<LinearLayout>(R.id.ll_game_detail_welfare_gfl_more)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The text is expanded exactly when its max lines exceed lineCount (100 versus
                    // 4), so this test picks collapse or expand.
                    if (requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_gfl)
                            .getMaxLines() > lineCount
                    ) {
                        requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_gfl)
                            .setMaxLines(lineCount)
                        requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_gfl_all)
                            .setText("查看全部")
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_gfl)
                            .setMaxLines(100)
                        requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_gfl_all)
                            .setText("收起")
                    }
                }
            })

        requireView().findViewById<LinearLayout>(R.id.ll_game_detail_welfare_hd_more)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // More than lineCount rows shown means the list is expanded: with 7
                    // activities, the first click shows all 7 and the next sees 7 > 4 and cuts
                    // back to rows 0 to 3. This button is only visible when the response has more
                    // than lineCount entries.
                    if (gameDetailWelfareHdData.size > lineCount) {
                        requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_hd_all)
                            .setText("查看全部")
                        gameDetailWelfareHdData.clear()
                        for (i in 0..<lineCount) {
                            if ((gameDetailWelfareHdBean?.lists?.get(i)) != null) {
                                gameDetailWelfareHdData.add(
                                    gameDetailWelfareHdBean?.lists?.get(
                                        i
                                    )
                                )
                            }
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_hd_all)
                            .setText("收起")
                        gameDetailWelfareHdData.clear()
                        if ((gameDetailWelfareHdBean?.lists) != null) {
                            gameDetailWelfareHdData.addAll((gameDetailWelfareHdBean?.lists)!!)
                        }
                    }
                    requireView().findViewById<RecyclerView>(R.id.rv_game_detail_welfare_hd)
                        .getAdapter()?.notifyDataSetChanged()
                }
            })

        requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_apply)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    MyRebateActivity.start(requireActivity())
                }
            })
        // Position of the gift pack currently being claimed
        var currentP = -1
        (requireView().findViewById<RecyclerView>(R.id.rv_game_detail_welfare_lb)
            .getAdapter() as BaseQuickAdapter<*, *>).setOnItemChildClickListener(object :
            OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Status "0" is the only value that triggers a claim; any other value opens the
                // detail dialog with the card content instead.
                if (gameDetailWelfareLbData[position]!!.status != "0") {
                    showLbDialog(
                        gameDetailBean?.pic1,
                        gameDetailBean?.gamename,
                        gameDetailWelfareLbData[position]!!.end_time,
                        gameDetailWelfareLbData[position]!!.excerpt,
                        gameDetailWelfareLbData[position]!!.card_context
                    )
                } else {
                    currentP = position
                    // A new presenter is built for each claim, with its callbacks bound to the
                    // tapped position.
                    val welfareLbGetPresenter = WelfareLbGetPresenter(object : WelfareLbGetView {
                        override fun onGetWelfareLb(
                            welfareLbGetCodeBean: WelfareLbGetCodeBean,
                            msg: String
                        ) {
                            // On success the row is marked with status "1" so a later tap opens
                            // the dialog, and the remaining count drops by one, e.g. "12" becomes
                            // "11".
                            gameDetailWelfareLbData[position]!!.status = "1"
                            gameDetailWelfareLbData[position]!!.remain_num =
                                (gameDetailWelfareLbData[position]!!.remain_num.toInt() - 1).toString()
                            // Uses the nullable view because the reply can arrive after the
                            // fragment's view is gone; the list is still updated.
                            this@GameDetailWelfareFragment.view?.findViewById<RecyclerView>(R.id.rv_game_detail_welfare_lb)
                                ?.getAdapter()?.notifyDataSetChanged()
                            // The code dialog needs an attached fragment, since it builds on
                            // requireActivity.
                            if (isAdded) showLbGetDialog(welfareLbGetCodeBean.code)
                        }

                        override fun onFail(msg: String) {
                            Toast.makeText(
                                requireActivity(),
                                msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
                    welfareLbGetPresenter.getWelfareLb(
                        AppApplication.uid,
                        gameDetailWelfareLbData[position]!!.id
                    )
                }
            }
        })

        (requireView().findViewById<RecyclerView>(R.id.rv_game_detail_welfare_lb).getAdapter() as BaseQuickAdapter<*, *>).setOnItemClickListener(
            object : OnItemClickListener {
                // A tap on the row itself opens the detail dialog whatever the status, so claiming
                // happens only through the child view.
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    showLbDialog(
                        gameDetailBean?.pic1,
                        gameDetailBean?.gamename,
                        gameDetailWelfareLbData[position]!!.end_time,
                        gameDetailWelfareLbData[position]!!.excerpt,
                        gameDetailWelfareLbData[position]!!.card_context,
                    )
                }
            })
    }

    /**
     * The dialog can be dismissed with the back key or a touch outside it.
     */
    fun showLbDialog(pic: String?, gameName: String?, time: String, content: String, use: String) {
        val gameLbDialog =
            XPopup.Builder(context).dismissOnBackPressed(true).dismissOnTouchOutside(true)
                .asCustom(GameLbDialog(requireActivity(), pic, gameName, time, content, use))
        gameLbDialog.show()
    }

    /**
     * Shows the code returned by a successful claim, with the same dismiss rules as the detail
     * dialog.
     */
    fun showLbGetDialog(code: String) {
        val gameLbGettDialog = XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(GameLbGetDialog(requireActivity(), code))
        gameLbGettDialog.show()
    }

    /**
     * Only stores the bean for later dialogs; nothing on screen is redrawn here.
     */
    @Subscribe
    fun updateUi(gameDetailBean: GameDetailBean) {
        this.gameDetailBean = gameDetailBean
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onGetGameDetailWelfareHd(gameDetailWelfareHdBean: GameDetailWelfareHdBean) {
        // The check is also true when activity is null, so a result that arrives after detaching
        // is dropped.
        if (activity?.isFinishing != false) {
            return
        }
        this.gameDetailWelfareHdBean = gameDetailWelfareHdBean
        // An empty or null list shows the empty-state text and hides the list, its divider and the
        // more button.
        if (gameDetailWelfareHdBean.lists?.isNotEmpty() == true) {
            requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_hd).setVisibility(View.GONE)
            requireView().findViewById<RecyclerView>(R.id.rv_game_detail_welfare_hd).setVisibility(View.VISIBLE)
            gameDetailWelfareHdData.clear()
            // With more than lineCount entries only the first lineCount are shown and the divider
            // and more button appear; otherwise all entries are shown and both are hidden.
            if (gameDetailWelfareHdBean.lists!!.size > lineCount) {
                requireView().findViewById<View>(R.id.view_game_detail_welfare_hd).setVisibility(View.VISIBLE)
                requireView().findViewById<LinearLayout>(R.id.ll_game_detail_welfare_hd_more).setVisibility(View.VISIBLE)
                for (i in 0..<lineCount) {
                    gameDetailWelfareHdData.add(gameDetailWelfareHdBean.lists!!.get(i))
                }
            } else {
                requireView().findViewById<View>(R.id.view_game_detail_welfare_hd).setVisibility(View.GONE)
                requireView().findViewById<LinearLayout>(R.id.ll_game_detail_welfare_hd_more).setVisibility(View.GONE)
                gameDetailWelfareHdData.addAll(gameDetailWelfareHdBean.lists!!)
            }
            requireView().findViewById<RecyclerView>(R.id.rv_game_detail_welfare_hd).getAdapter()?.notifyDataSetChanged()
        } else {
            requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_hd).setVisibility(View.VISIBLE)
            requireView().findViewById<RecyclerView>(R.id.rv_game_detail_welfare_hd).setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.view_game_detail_welfare_hd).setVisibility(View.GONE)
            requireView().findViewById<LinearLayout>(R.id.ll_game_detail_welfare_hd_more).setVisibility(
                View.GONE)
        }
    }

    override fun onGetGameDetailWelfareLb(gameDetailWelfareLbBean: GameDetailWelfareLbBean) {
        // The list is refilled before the view check, so a result that arrives without a view
        // still leaves the data in place for the adapter.
        gameDetailWelfareLbData.clear()
        gameDetailWelfareLbData.addAll(gameDetailWelfareLbBean.lists)
        if (view == null) return
        requireView().findViewById<RecyclerView>(R.id.rv_game_detail_welfare_lb)
            .getAdapter()?.notifyDataSetChanged()

        requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_gfl)
            .setText(gameDetailWelfareLbBean.games.fanli)
        // Runs after layout, because the text's line count is only known once it has been
        // measured.
        requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_gfl).post(object : Runnable {
            override fun run() {
                // The view is checked again because it can be destroyed between posting and
                // running.
                if (view == null) return
                // The left side is the TextView's measured line count and the right side is the
                // fragment's cap of 4; a 6-line text is clamped to 4 with the more control shown.
                if (requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_gfl)?.lineCount!! > lineCount) {
                    requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_gfl)
                        .setMaxLines(lineCount)
                    requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_gfl_all)
                        .setText("查看全部")
                    requireView().findViewById<LinearLayout>(R.id.ll_game_detail_welfare_gfl_more)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<View>(R.id.view_game_detail_welfare_gfl)
                        .setVisibility(View.VISIBLE)
                } else {
                    // Short text keeps the expanded max of 100 and hides the more control, so the
                    // toggle is never reached.
                    requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_gfl)
                        .setMaxLines(100)
                    requireView().findViewById<TextView>(R.id.tv_game_detail_welfare_gfl_all)
                        .setText("收起")
                    requireView().findViewById<LinearLayout>(R.id.ll_game_detail_welfare_gfl_more).setVisibility(
                        View.GONE)
                    requireView().findViewById<View>(R.id.view_game_detail_welfare_gfl).setVisibility(View.GONE)
                }
            }
        })
    }

    /**
     * Failures of both list requests are ignored, leaving whatever was shown before.
     */
    override fun onFail(msg: String) {

    }
}
