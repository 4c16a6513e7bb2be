/*
 * Shows one game's welfare tab: a rebate text block, a list of hd entries and a list of lb gift
 * entries. fetchData sends two ApiRequests whose callbacks reach showWelfareHd and showWelfareLb
 * through the presenters, and those methods refill the hdData and lbData lists that the adapters
 * from initView display. Long rebate text and long hd lists are cut to maxCollapsedLines, and a
 * toggle row expands or collapses them. Tapping an lb item either opens a detail dialog or
 * requests a code and shows it, using game name and picture from a GameDetailBean received over
 * EventBus.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.GameDetailWelfareAdapter
import app.adapter.GameWelfareAdapter
import app.base.BaseFragment
import app.presenter.GameDetailWelfareHdPresenter
import app.presenter.GameDetailWelfareLbCallBack
import app.presenter.GameDetailWelfarePresenter
import app.presenter.WelfareHdCallBack
import app.presenter.WelfareLbCodeCallBack
import app.presenter.WelfareLbGetPresenter
import app.view.WelfareCodeView
import app.view.WelfareHdView
import app.view.WelfareLbView
import com.lxj.xpopup.core.PopupInfo
import app.http.request.ApiRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.GameDetailBean
import com.elmefen.btbox.bean.GameDetailWelfareHdBean
import com.elmefen.btbox.bean.GameDetailWelfareLbBean
import com.elmefen.btbox.bean.WelfareLbGetCodeBean
import com.elmefen.btbox.ui.activity.MyRebateActivity
import com.elmefen.btbox.utils.Base64Http
import com.elmefen.btbox.view.dialog.GameLbDialog
import com.elmefen.btbox.view.dialog.GameLbGetDialog
import kotlinx.android.synthetic.main.fragment_game_detail_welfare.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as both WelfareHdView and WelfareLbView, so one instance receives the results of both
 * requests made in fetchData.
 */
class GameWelfareFragment : BaseFragment(), WelfareHdView, WelfareLbView {

    /**
     * Set from the "type" argument in onCreate; 1 selects the alternative layout, and the value is
     * also passed to both adapters.
     */
    private var viewType = 0
    /**
     * Stays null until updateUi receives an event, so dialogs opened before then get null picture
     * and game name.
     */
    private var gameDetail: GameDetailBean? = null
    /**
     * Full hd result kept so the toggle in initListener can rebuild hdData after it has been
     * trimmed to the first entries.
     */
    private var hdBean: GameDetailWelfareHdBean? = null

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // fetchData also runs from loadData and onResume, so results can arrive more
            // than once; each handler clears its list first, so repeats replace rather than
            // append.
            fetchData()
        }
    }

    /**
     * Both presenters are built with this fragment as their view when the fragment is constructed,
     * before any request is sent.
     */
    private val hdPresenter: GameDetailWelfareHdPresenter =GameDetailWelfareHdPresenter(this)
    private val lbPresenter: GameDetailWelfarePresenter =GameDetailWelfarePresenter(this)
    /**
     * These are the same list instances handed to the adapters in initView, so handlers must
     * change them in place and then notify; assigning new lists would leave the adapters showing
     * the old ones.
     */
    private val lbData: ArrayList<GameDetailWelfareLbBean.ListsDTO> = arrayListOf()
    private val hdData: ArrayList<GameDetailWelfareHdBean.ListsDTO> = arrayListOf()
    /**
     * Serves both as the visible line count for the rebate text and as the visible item count for
     * the hd list.
     */
    private var maxCollapsedLines= 4

    // Requests the game's activities and its gift list
    private fun fetchData() {
        val hdRequest = ApiRequest("/cdcloud/game/getInfomation")
        hdRequest.addParam("gid", gid)
        hdRequest.addParam("type", "1")
        hdRequest.execute(WelfareHdCallBack(hdPresenter))
        // The user id is read on every call, so each refresh uses whatever id AppApplication holds
        // at that moment.
        val uid = AppApplication.userId
        val lbRequest = ApiRequest("/cdcloud/game/gameGift")
        lbRequest.addParam("gid", gid)
        lbRequest.addParam("type", "")
        lbRequest.addParam("uid", uid)
        lbRequest.execute(GameDetailWelfareLbCallBack(lbPresenter))
    }
    private var gid: String = ""
    override fun loadData() {
        fetchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before super.onCreate so gid and viewType are already set when base
        // setup and getLayoutId run.
        gid = arguments?.getString("gid","").toString()
        viewType = arguments?.getInt("type",0)!!
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregistration in onDestroy, so updateUi can receive
        // events for the fragment's whole life.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        fetchData()
    }
    /**
     * Any viewType other than 1 falls back to the default layout.
     */
    override fun getLayoutId(): Int {
        if (viewType == 1){
            return R.layout.fragment_good_game_detail_welfare
        }
        return R.layout.fragment_game_detail_welfare
    }

    override fun initView() {
        rv_game_detail_welfare_hd.layoutManager = LinearLayoutManager(activity)
        rv_game_detail_welfare_hd.adapter = GameDetailWelfareAdapter(hdData,viewType)

        rv_game_detail_welfare_lb.layoutManager = LinearLayoutManager(activity)
        rv_game_detail_welfare_lb.adapter = GameWelfareAdapter(lbData,viewType)
    }

    override fun initListener() {
        // maxLines above 4 means the text is expanded; for example, text collapsed to 4 lines is
        // set to 100 on a tap, and the next tap sets it back to 4.
        ll_game_detail_welfare_gfl_more.setOnClickListener {
            if (tv_game_detail_welfare_gfl.maxLines > maxCollapsedLines) {
                // Collapse back to default lines
                tv_game_detail_welfare_gfl.maxLines = maxCollapsedLines
                tv_game_detail_welfare_gfl_all.text = "查看全部"
            } else {
                // Expand to full lines
                tv_game_detail_welfare_gfl.maxLines = 100
                tv_game_detail_welfare_gfl_all.text = "收起"
            }
        }
        // The size of hdData shows the current state: with 7 entries, 4 are shown at first; a tap
        // finds 4, which is not above 4, and adds all 7; the next tap finds 7 and trims back to
        // the first 4.
        ll_game_detail_welfare_hd_more.setOnClickListener {
            if (hdData.size > maxCollapsedLines) {
                tv_game_detail_welfare_hd_all.text = "查看全部"
                hdData.clear()
                for (i in 0 until maxCollapsedLines){
                    hdBean?.lists?.get(i)?.let { it1 -> hdData.add(it1) }
                }
            } else {
                tv_game_detail_welfare_hd_all.text = "收起"
                hdData.clear()
                hdBean?.lists?.let { hdData.addAll(it) }
            }
            rv_game_detail_welfare_hd.adapter?.let {it.notifyDataSetChanged()}

        }
        // Opens MyRebateActivity; activity!! throws if the fragment is no longer attached.
        tv_game_detail_welfare_apply.setOnClickListener {
            val context = activity!!
            context.startActivity(Intent(context, MyRebateActivity::class.java))
        }
        var clickedPosition = -1
        (rv_game_detail_welfare_lb.adapter as BaseQuickAdapter<*, *>).setOnItemChildClickListener{adapter,view,position ->
            if (lbData[position].status != "0"){
                showLbDialog(this,gameDetail?.pic1, gameDetail?.gamename,lbData[position].end_time,lbData[position].excerpt,lbData[position].card_context)
            }else{
                // The callback keeps its own position, so it updates the row that was
                // requested.
                clickedPosition = position
                // A new presenter and view are built for each tap, so each pending request answers
                // to the row that was tapped.
                val lbPresenter = WelfareLbGetPresenter(object : WelfareCodeView {
                    override fun showWelfareCode(bean: WelfareLbGetCodeBean, msg: String) {
                        lbData[position].status = "1"
                        // Marks the row claimed and lowers its remaining count by one, for example
                        // "5" becomes "4", before the attachment check, so the list data changes
                        // even when no dialog is shown.
                        lbData[position].remain_num = (lbData[position].remain_num.toInt() - 1).toString()
                        rv_game_detail_welfare_lb?.adapter?.let { it.notifyDataSetChanged() }
                        val code = bean.code
                        // The code is not shown once the fragment is detached
                        if (!isAdded) return
                        val popupOptions = PopupInfo()
                        popupOptions.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.black)
                        popupOptions.isDismissOnBackPressed = true
                        popupOptions.isDismissOnTouchOutside = true
                        val codeDialog = GameLbGetDialog(activity!!, code)
                        codeDialog.popupInfo = popupOptions
                        codeDialog.show()
                    }
                    override fun showToast(msg: String) {
                        Toast.makeText(activity!!, msg, Toast.LENGTH_SHORT).show()
                    }
                })
                val uid = AppApplication.userId
                val cid = lbData[position].id
                // Only JSONObject.put can throw here; on a JSONException the request is not sent
                // and the row stays unchanged.
                try {
                    val param = JSONObject()
                    param.put("appid", AppApplication.deviceId)
                    param.put("uid", uid)
                    param.put("cid", cid)
                    Base64Http.postHttp("http://api.example/cdcloud/gift/getCode", param.toString(), WelfareLbGetCodeBean::class.java, WelfareLbCodeCallBack(lbPresenter))
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }
        }
        (rv_game_detail_welfare_lb.adapter as BaseQuickAdapter<*, *>).setOnItemClickListener { _, _, position ->
            showLbDialog(this,gameDetail?.pic1, gameDetail?.gamename,lbData[position].end_time,lbData[position].excerpt,lbData[position].card_context)
        }
    }

    /**
     * The lists are refilled before the view check, so data that arrives while no view exists is
     * still kept for the adapter.
     */
    override fun showWelfareLb(bean: GameDetailWelfareLbBean) {
        lbData.clear()
        lbData.addAll(bean.lists)
        if (view == null) return
        rv_game_detail_welfare_lb.adapter?.let {it.notifyDataSetChanged()}

        tv_game_detail_welfare_gfl.text = bean.games.fanli
        // lineCount is only known after layout, so the check is posted to run after the new text
        // has been measured.
        tv_game_detail_welfare_gfl.post {
            if (view == null) return@post
            if (tv_game_detail_welfare_gfl.lineCount > maxCollapsedLines) {
                // Content overflows, show the "查看全部" button
                tv_game_detail_welfare_gfl.maxLines = maxCollapsedLines
                tv_game_detail_welfare_gfl_all.text = "查看全部"
                view_game_detail_welfare_gfl.visibility = View.VISIBLE
                ll_game_detail_welfare_gfl_more.visibility = View.VISIBLE
            } else {
                // Content within bounds, hide the "查看全部" button
                tv_game_detail_welfare_gfl.maxLines = 100
                tv_game_detail_welfare_gfl_all.text = "收起"
                view_game_detail_welfare_gfl.visibility = View.GONE
                ll_game_detail_welfare_gfl_more.visibility = View.GONE
            }
        }
    }

    /**
     * isFinishing != false is true both when the activity is finishing and when activity is null.
     */
    override fun showWelfareHd(bean: GameDetailWelfareHdBean) {
        // Results that arrive after the activity starts finishing, or after the fragment is
        // detached, are dropped.
        if (activity?.isFinishing != false)
            return
        hdBean = bean
        // A null or empty list shows the empty-state text view and hides the list and its toggle
        // row.
        if (bean.lists != null&&bean.lists.isNotEmpty()){
            tv_game_detail_welfare_hd.visibility = View.GONE
            rv_game_detail_welfare_hd.visibility = View.VISIBLE
            hdData.clear()
            // With more than 4 entries, only the first 4 are copied and the toggle row is shown,
            // matching the collapsed state the listener expects.
            if (bean.lists.size >maxCollapsedLines){
                view_game_detail_welfare_hd.visibility = View.VISIBLE
                ll_game_detail_welfare_hd_more.visibility = View.VISIBLE
                tv_game_detail_welfare_hd_all.text = "查看全部"
                for (i in 0 until maxCollapsedLines) {
                    hdData.add(bean.lists[i])
                }
            }else{
                view_game_detail_welfare_hd.visibility = View.GONE
                ll_game_detail_welfare_hd_more.visibility = View.GONE
                bean.lists.let { hdData.addAll(it) }
            }
            rv_game_detail_welfare_hd.adapter?.let {it.notifyDataSetChanged()}
        }else {
            tv_game_detail_welfare_hd.visibility = View.VISIBLE
            rv_game_detail_welfare_hd.visibility = View.GONE
            view_game_detail_welfare_hd.visibility = View.GONE
            ll_game_detail_welfare_hd_more.visibility = View.GONE
        }
    }

    /**
     * Toasts from the hd and lb presenters are ignored; only the code request's own view shows a
     * toast.
     */
    override fun showToast(msg: String) {}

    companion object{
        /**
         * Creating the fragment through this factory is required, because onCreate reads gid and
         * type from the arguments it sets.
         */
        fun newInstance(gid: String,type:Int): GameWelfareFragment {
            val fragment = GameWelfareFragment()
            val bundle = Bundle()
            bundle.putString("gid", gid)
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Takes the fragment rather than a Context because it needs both requireContext for the
         * color and the hosting activity for the dialog.
         */
        fun showLbDialog(context: GameWelfareFragment,pic1:String?,gameName:String?,endTime:String,excerpt: String, cardContext:String){
            // Fails early when the fragment is detached
            context.requireContext()
            val popupOptions = PopupInfo()
            popupOptions.navigationBarColor = ContextCompat.getColor(context.requireContext(), R.color.black)
            popupOptions.isDismissOnBackPressed = true
            popupOptions.isDismissOnTouchOutside = true
            // activity!! throws if the fragment is detached, which the requireContext call above
            // already checks first.
            val lbDialog = GameLbDialog(context.activity!!,pic1,gameName,endTime,excerpt,cardContext)
            //该对话框属性
            lbDialog.popupInfo = popupOptions
            lbDialog.show()
        }
    }
    /**
     * Only stores the bean; the dialogs read it the next time they open, so nothing on screen is
     * refreshed here.
     */
    @Subscribe
    fun updateUi(bean: GameDetailBean){
        gameDetail = bean
    }
}
