/*
 * Shows two lists of reward tasks and a gold balance, loads them through three presenters, and
 * lets a logged-in user either claim a reward or open the screen where a task is done. getData
 * sends two task requests (type 0 and type 1) and a balance request. The presenters answer through
 * onGetMakeMoney, onGetPlatformMoney and onGetMakeMoneyTask, which refill the two lists the
 * adapters were built on and refresh the views. Data reloads on resume, when the page becomes
 * visible, after a claim and on a login event, while a logout event resets the board. Both
 * adapters hold the same list objects, so the lists are only cleared and refilled, never replaced.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.MakeMoneyTaskDayAdapter
import com.elmefen.btbox.adapter.MakeMoneyTaskNewAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.EventLoginMsg
import com.elmefen.btbox.bean.EventLogoutMsg
import com.elmefen.btbox.bean.MakeMoneyTaskBean
import com.elmefen.btbox.bean.PlatformMoneyBean
import com.elmefen.btbox.mvp.persenter.MakeMoneyTaskGetPresenter
import com.elmefen.btbox.mvp.persenter.MakeMoneyTaskPresenter
import com.elmefen.btbox.mvp.persenter.PlatformMoneyPresenter
import com.elmefen.btbox.mvp.view.MakeMoneyTaskGetView
import com.elmefen.btbox.mvp.view.MakeMoneyTaskView
import com.elmefen.btbox.mvp.view.PlatformMoneyView
import com.elmefen.btbox.ui.activity.InviteActivity
import com.elmefen.btbox.ui.activity.SettingsActivity
import com.elmefen.btbox.ui.activity.UserInfoActivity
import com.elmefen.btbox.ui.activity.VoucherActivity
import com.elmefen.btbox.ui.activity.WebUrlActivity
import com.elmefen.btbox.utils.GlideUtils
import com.elmefen.btbox.utils.Md5Util
import com.elmefen.btbox.utils.UserManager
import com.elmefen.btbox.view.dialog.MakeMoneyTaskTipDialog

import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MakeMoneyTaskFragment : BaseFragment(), MakeMoneyTaskView, PlatformMoneyView, MakeMoneyTaskGetView {
    /**
     * Each presenter gets this fragment as its view, so its results come back through the override
     * callbacks below.
     */
    private val makeMoneyTaskPresenter = MakeMoneyTaskPresenter(this)
    private val platformMoneyPresenter = PlatformMoneyPresenter(this)
    private val makeMoneyTaskGetPresenter = MakeMoneyTaskGetPresenter(this)
    /**
     * Backs the grid adapter built in initView, and the click handlers index it by adapter
     * position, so it must match what the adapter shows.
     */
    private var makeMoneyTaskNewData = ArrayList<MakeMoneyTaskBean>()
    /**
     * Backs the linear adapter and is filled by onGetMakeMoney when type is 1.
     */
    private var makeMoneyTaskDayData= ArrayList<MakeMoneyTaskBean>()

    override fun getLayoutId() = R.layout.fragment_make_money_task

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering is what lets onLoginEvent and onLogoutEvent receive events posted to the
        // default bus.
        EventBus.getDefault().register(this)
    }

    /**
     * Only starts requests, and their results arrive later through the callbacks. It also reloads
     * the avatar from the cached user info, passing the default head image alongside.
     */
    private fun getData() {
        getMakeMoney(0)
        getMakeMoney(1)
        platformMoneyPresenter.getPlatformMoney(AppApplication.username)
        activity?.let {
            GlideUtils.loadImageViewCircleImg(
                it,
                AppApplication.userInfoBean?.avatar,
                view?.findViewById(R.id.iv_make_money_pic),
                R.mipmap.default_head_boy
            )
        }
    }

    /**
     * Type 0 asks for the grid list and type 1 for the linear list, matching the two branches in
     * onGetMakeMoney.
     */
    private fun getMakeMoney(type: Int) {
        makeMoneyTaskPresenter.getMakeMoney(type, AppApplication.username)
    }

    override fun initView() {
        view?.findViewById<RecyclerView>(R.id.rv_make_money_task_new)?.run {
            // Four tasks per row.
            layoutManager = GridLayoutManager(activity, 4)
            adapter = MakeMoneyTaskNewAdapter(makeMoneyTaskNewData)
        }

        view?.findViewById<RecyclerView>(R.id.rv_make_money_task_day)?.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = MakeMoneyTaskDayAdapter(makeMoneyTaskDayData)
        }
    }

    override fun setListener() {
        // Routes on finished. A value of "-1" opens a screen for the task's tid: 7 or 8 open user
        // info, 5 or 6 open settings, and any other tid does nothing. A value of "0" claims the
        // task as type 0, and any other value shows the detail popup. Every screen jump first
        // requires isUserLogin to pass.
        view?.findViewById<RecyclerView>(R.id.rv_make_money_task_new)?.run {
            (adapter as BaseQuickAdapter<*, *>).setOnItemChildClickListener { _, _, position ->
                if (makeMoneyTaskNewData[position].finished == "-1") {
                    if (makeMoneyTaskNewData[position].tid == "7") {
                        activity!!.let {
                            if (UserManager.isUserLogin(it)) {
                                UserInfoActivity.start(it)
                            }
                        }
                    } else if (makeMoneyTaskNewData[position].tid == "8") {
                        activity!!.let {
                            if (UserManager.isUserLogin(it)) {
                                UserInfoActivity.start(it)
                            }
                        }
                    } else if (makeMoneyTaskNewData[position].tid == "5") {
                        activity!!.let {
                            if (UserManager.isUserLogin(it)) {
                                SettingsActivity.start(it)
                            }
                        }
                    } else if (makeMoneyTaskNewData[position].tid == "6") {
                        activity!!.let {
                            if (UserManager.isUserLogin(it)) {
                                SettingsActivity.start(it)
                            }
                        }
                    }
                } else if (makeMoneyTaskNewData[position].finished == "0") {
                    getMakeMoneyTask(0, makeMoneyTaskNewData[position].tid, makeMoneyTaskNewData[position].id)
                } else {
                    showDetailDialog(makeMoneyTaskNewData[position])
                }
            }
        }

        view?.findViewById<RecyclerView>(R.id.rv_make_money_task_day)?.run {
            (adapter as BaseQuickAdapter<*, *>).run {
                // In this list "-1" and any value other than "0" both show the detail popup, and
                // only "0" sends a claim with type 1.
                setOnItemChildClickListener { _, _, position ->
                    if (makeMoneyTaskDayData[position].finished == "-1") {
                        showDetailDialog(makeMoneyTaskDayData[position])
                    } else if (makeMoneyTaskDayData[position].finished == "0") {
                        getMakeMoneyTask(1, makeMoneyTaskDayData[position].tid, makeMoneyTaskDayData[position].id)
                    } else {
                        showDetailDialog(makeMoneyTaskDayData[position])
                    }
                }
                // A whole-row tap acts only at position 2, where it opens the invite screen for a
                // logged-in user, so this depends on where that row sits in the list.
                setOnItemClickListener { _, _, position ->
                    activity!!.let {
                        if (UserManager.isUserLogin(it) && position == 2) {
                            InviteActivity.start(it)
                        }
                    }
                }
            }
        }

        view?.findViewById<ImageView>(R.id.iv_make_money_task_pic)?.setOnClickListener {
            activity!!.let {
                if (UserManager.isUserLogin(it)) {
                    // Signed daily check-in page: md5 over username, app key and login time
                    val format = SimpleDateFormat("yyyyMMddHHmmss")
                    // The same loginTime string goes into both the sign and the query, so the sign
                    // and the query values stay consistent.
                    val loginTime = format.format(Date(System.currentTimeMillis())).trim()
                    val sign =
                        Md5Util.md5("username=" + AppApplication.username!! + "&key=" + AppApplication.APP_KEY + "&logintime=" + loginTime + "&YOUR_SIGN_SALT")
                    val url =
                        "http://checkin.example/cdcloud/Qiandao/index?username=" + AppApplication.username + "&logintime=" + loginTime + "&sign=" + sign + "&appid=" + AppApplication.VHSDK_APPID

                    // Opens the built URL in the in-app web screen with the given title.
                    WebUrlActivity.start(it, url, "每日签到")
                }
            }
        }

        // The exchange button opens the voucher screen, but only for a logged-in user.
        view?.findViewById<TextView>(R.id.tv_make_money_exchange)?.setOnClickListener {
            activity!!.let {
                if (UserManager.isUserLogin(it)) {
                    VoucherActivity.start(it)
                }
            }
        }
    }

    /**
     * Reloading on every resume makes task status and balance reflect whatever the user did on the
     * screens opened from here.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    /**
     * Also reloads when a pager marks this page visible, so when onResume also runs, the same
     * requests can be sent twice.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            getData()
        }
    }

    /**
     * The popup closes on back press or on a touch outside it.
     */
    private fun showDetailDialog(makeMoneyTaskBean: MakeMoneyTaskBean) {
        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                MakeMoneyTaskTipDialog(
                    activity!!, makeMoneyTaskBean
                )
            ).show()
    }

    /**
     * If uid is empty, this makes no request: it sets the balance to "0" and marks every task in
     * both lists "-1" in place, so both lists show their not-done state. If uid is set, it reloads
     * everything instead.
     */
    private fun updateMakeMoneyTaskUi() {
        if (TextUtils.isEmpty(AppApplication.uid)) {
            view?.findViewById<TextView>(R.id.tv_make_money_task_gold)?.text = "0"
            for (makeMoneyNew in makeMoneyTaskNewData) {
                makeMoneyNew.finished = "-1"
            }
            view?.findViewById<RecyclerView>(R.id.rv_make_money_task_new)?.adapter?.notifyDataSetChanged()

            for (makeMoneyDay in makeMoneyTaskDayData) {
                makeMoneyDay.finished = "-1"
            }
            view?.findViewById<RecyclerView>(R.id.rv_make_money_task_day)?.adapter?.notifyDataSetChanged()
        } else {
            getData()
        }
    }

    /**
     * The server's reply to a claim comes back through onGetMakeMoneyTask.
     */
    private fun getMakeMoneyTask(type: Int, tid: String, id: String) {
        makeMoneyTaskGetPresenter.getMakeMoneyTask(type, AppApplication.username, tid, id)
    }

    override fun onGetPlatformMoney(platformMoneyBean: PlatformMoneyBean) {
        // The reply can arrive after the view is gone, and this check skips the update in that
        // case.
        if (view?.findViewById<TextView>(R.id.tv_make_money_task_gold) == null) return
        view?.findViewById<TextView>(R.id.tv_make_money_task_gold)?.text = platformMoneyBean.gold
    }

    /**
     * Shows the server message, then reloads everything so the claimed task and the balance
     * update.
     */
    override fun onGetMakeMoneyTask(type: Int, msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        getData()
    }

    override fun onGetMakeMoney(type: Int, makeMoneyBeen: List<MakeMoneyTaskBean>) {
        if (type == 0) {
            // For type 0 the view check comes before the list update, so a missing view leaves the
            // old list in place. For type 1 the list is refilled first and only the refresh is
            // skipped.
            if (view?.findViewById<RecyclerView>(R.id.rv_make_money_task_new) == null) return
            makeMoneyTaskNewData.clear()
            makeMoneyTaskNewData.addAll(makeMoneyBeen)
            view?.findViewById<RecyclerView>(R.id.rv_make_money_task_new)?.adapter?.notifyDataSetChanged()
        } else if (type == 1) {
            makeMoneyTaskDayData.clear()
            makeMoneyTaskDayData.addAll(makeMoneyBeen)

            if (view?.findViewById<RecyclerView>(R.id.rv_make_money_task_day) == null) return
            view?.findViewById<RecyclerView>(R.id.rv_make_money_task_day)?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Failures show nothing, and both lists keep their previous contents.
     */
    override fun onFail(msg: String) {}

    @Subscribe()
    fun onLoginEvent(eventLoginMsg: EventLoginMsg) {
        // A login reloads the tasks, balance and avatar for the new user.
        getData()
    }

    @Subscribe()
    fun onLogoutEvent(eventLogoutMsg: EventLogoutMsg) {
        // A logout goes through updateMakeMoneyTaskUi, which resets the board only when uid is
        // already empty and otherwise reloads.
        updateMakeMoneyTaskUi()
    }
}
