/*
 * Shows a rewards page with a gold balance, an avatar, a four-column grid of beginner tasks, a
 * vertical list of daily tasks and a one-entry gift list. refreshData starts the task-list and
 * balance requests, and showMakeMoneyTasks and showPlatformMoney refill the shared lists and views
 * when results come back. Taps on a task choose, from its finished value, between sending the user
 * to login, opening a follow-up screen, claiming the reward through achieveTask, or showing a
 * detail dialog. Refreshes run on resume, on becoming visible, after a claim message and on login
 * or logout events, which arrive through EventBus while the fragment is registered between
 * onCreate and onDestroy.
 */
package app.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MakeMoneyAdapter
import app.adapter.MakeMoneyDayAdapter
import app.adapter.MakeMoneyNewAdapter
import app.base.BaseFragment
import app.image.ImageLoader
import app.presenter.MakeMoneyPresenter
import app.presenter.MakeMoneyTaskCallback
import app.presenter.PlatformMoneyPresenter
import app.presenter.ResultCallBack
import app.presenter.ViewBindingPresenter
import app.view.CodeMessageView
import app.view.MakeMoneyTaskView
import app.view.PlatformMoneyView
import com.lxj.xpopup.core.PopupInfo
import app.http.request.ApiRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.EventLoginMsg
import com.elmefen.btbox.bean.EventLogoutMsg
import com.elmefen.btbox.bean.MakeMoneyLbBean
import com.elmefen.btbox.bean.MakeMoneyTaskBean
import com.elmefen.btbox.bean.PlatformMoneyBean
import com.elmefen.btbox.ui.activity.InviteActivity
import com.elmefen.btbox.ui.activity.LoginActivity
import com.elmefen.btbox.ui.activity.SettingsActivity
import com.elmefen.btbox.ui.activity.UserInfoActivity
import com.elmefen.btbox.ui.activity.VoucherActivity
import com.elmefen.btbox.ui.activity.WebUrlActivity
import com.elmefen.btbox.utils.Base64Http
import com.elmefen.btbox.view.dialog.MakeMoneyTaskTipDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date

class MakeMoneyTaskFragment : BaseFragment(),
    MakeMoneyTaskView,
    PlatformMoneyView,
    CodeMessageView {
    /**
     * Presenters are built in init with this fragment as their view: taskPresenter goes to
     * MakeMoneyTaskCallback in loadTasks, and achievePresenter goes to ResultCallBack in
     * achieveTask.
     */
    private  var taskPresenter: MakeMoneyPresenter
    private var moneyPresenter: PlatformMoneyPresenter
    private var achievePresenter: ViewBindingPresenter
    /**
     * initView builds the adapters over these exact list instances, so updates must change them in
     * place with clear and addAll; assigning a new list would leave the adapters showing the old
     * one.
     */
    private var newTaskData: ArrayList<MakeMoneyTaskBean> = ArrayList()
    private var dayTaskData: ArrayList<MakeMoneyTaskBean> = ArrayList()
    private var lbTaskData: ArrayList<MakeMoneyLbBean> = ArrayList()

    override fun getLayoutId(): Int =
        R.layout.fragment_make_money_task

    init {
        taskPresenter = MakeMoneyPresenter(this)
        moneyPresenter = PlatformMoneyPresenter(this)
        achievePresenter = ViewBindingPresenter(this)
    }

    /**
     * Left empty; loading is started from refreshData instead.
     */
    override fun loadData() {
    }

    /**
     * Each RecyclerView adapter is cast to BaseQuickAdapter, so initView must already have set the
     * adapters; a null adapter here makes the cast throw.
     */
    override fun initListener() {
        val rvNew = view!!.findViewById<RecyclerView>(R.id.rv_make_money_task_new)
        rvNew.adapter.let {
            val bindingAdapter: BaseQuickAdapter<MakeMoneyTaskBean, BaseViewHolder> = it as BaseQuickAdapter<MakeMoneyTaskBean, BaseViewHolder>
            // Child-view taps branch on the task's finished value. "-1" opens a follow-up screen
            // chosen by tid. "0" claims the reward. Any other value shows the dialog. For example,
            // finished "0" with tid "5" calls achieveTask(0, "5", id) and opens no screen.
            bindingAdapter.setOnItemChildClickListener { _, _, position ->
                val mContext = requireActivity()
                if (newTaskData[position].finished == "-1") {
                    // tids "7" and "8" both open UserInfoActivity, and "5" and "6" open
                    // SettingsActivity; any other tid with finished "-1" does nothing. Each branch
                    // first checks that the user is logged in.
                    if ("7" == newTaskData[position].tid) {
                        if (TextUtils.isEmpty(AppApplication.mUserId)) {
                            // The request is started on the activity, so its result goes to the
                            // activity's onActivityResult; this fragment picks up the new login
                            // state through onResume or onLoginEvent.
                            mContext.startActivityForResult(Intent(mContext, LoginActivity::class.java), 10010)
                            return@setOnItemChildClickListener
                        }
                        UserInfoActivity.start(requireActivity())
                    } else if ("8" == newTaskData[position].tid) {
                        if (TextUtils.isEmpty(AppApplication.mUserId)) {
                            mContext.startActivityForResult(Intent(mContext, LoginActivity::class.java), 10010)
                            return@setOnItemChildClickListener
                        }
                        UserInfoActivity.start(requireActivity())
                    } else if ("5" == newTaskData[position].tid || "6" == newTaskData[position].tid) {
                        if (TextUtils.isEmpty(AppApplication.mUserId)) {
                            mContext.startActivityForResult(Intent(mContext, LoginActivity::class.java), 10010)
                            return@setOnItemChildClickListener
                        }
                        SettingsActivity.start(requireActivity())
                    }
                } else if (newTaskData[position].finished == "0") {
                    // The task's tid comes first and its id second, matching achieveTask's MID and
                    // UID parameters; type 0 marks the claim as coming from the beginner grid.
                    achieveTask(0, newTaskData[position].tid!!, newTaskData[position].id!!)
                } else {
                    showTaskDialog(newTaskData[position])
                }
            }
        }

        rvNew.adapter.let {
            val bindingAdapter: BaseQuickAdapter<MakeMoneyTaskBean, BaseViewHolder> = rvNew.adapter as BaseQuickAdapter<MakeMoneyTaskBean, BaseViewHolder>
            // A tap on the item itself, rather than a child view, always opens the dialog for a
            // logged-in user, whatever the finished value.
            bindingAdapter.setOnItemClickListener { _, _, position ->
                val mContext = requireActivity()
                if (TextUtils.isEmpty(AppApplication.mUserId)) {
                    mContext.startActivityForResult(Intent(mContext, LoginActivity::class.java), 10010)
                } else {
                    showTaskDialog(newTaskData[position])
                }
            }
        }

        val rvDay: RecyclerView = view!!.findViewById(R.id.rv_make_money_task_day)
        rvDay.adapter.let {
            val bindingAdapter: BaseQuickAdapter<MakeMoneyTaskBean, BaseViewHolder> = rvDay.adapter as BaseQuickAdapter<MakeMoneyTaskBean, BaseViewHolder>
            // Unlike the beginner grid, every child tap in the daily list checks login first,
            // before finished is read.
            bindingAdapter.setOnItemChildClickListener { _, _, position ->
                val mContext = requireActivity()
                if (TextUtils.isEmpty(AppApplication.mUserId)) {
                    mContext.startActivityForResult(Intent(mContext, LoginActivity::class.java), 10010)
                } else {
                    if (dayTaskData[position].finished == "-1") {
                        // With finished "-1", the entry at list position 2 opens InviteActivity;
                        // it is chosen by position, not by tid, so reordering the server list
                        // changes which task does this.
                        if (position == 2) { //分享
                            val context: Context = requireActivity()
                            context.startActivity(Intent(context, InviteActivity::class.java))
                        } else {
                            showTaskDialog(dayTaskData[position])
                        }
                    } else if (dayTaskData[position].finished == "0") {
                        // Type 1 marks the claim as coming from the daily list.
                        achieveTask(1, dayTaskData[position].tid!!, dayTaskData[position].id!!)
                    } else {
                        showTaskDialog(dayTaskData[position])
                    }
                }
            }
        }
        rvDay.adapter.let {
            val bindingAdapter: BaseQuickAdapter<MakeMoneyTaskBean, BaseViewHolder> = rvDay.adapter as BaseQuickAdapter<MakeMoneyTaskBean, BaseViewHolder>
            bindingAdapter.setOnItemClickListener { _, _, position ->
                val mContext = requireActivity()
                if (TextUtils.isEmpty(AppApplication.mUserId)) {
                    mContext.startActivityForResult(Intent(mContext, LoginActivity::class.java), 10010)
                } else {
                    showTaskDialog(dayTaskData[position])
                }
            }
        }

        // The check-in picture opens a web page whose URL carries an MD5 signature over the
        // username, channel name and a timestamp.
        view!!.findViewById<ImageView>(R.id.iv_make_money_task_pic).setOnClickListener {
            val mContext = requireActivity()
            if (TextUtils.isEmpty(AppApplication.mUserId)) {
                mContext.startActivityForResult(Intent(mContext, LoginActivity::class.java), 10010)
            } else {
                // The pattern gives a 14-digit local timestamp, and the same tempTime goes into
                // both the signed string and the URL.
                val formatter = SimpleDateFormat("yyyyMMddHHmmss")
                val curDate = Date(System.currentTimeMillis()) //获取当前时间
                val tempTime = formatter.format(curDate).trim { it <= ' ' }
                var tempSign = "username=" + AppApplication.mUserName.toString() + "&key=" + AppApplication.channelName + "&logintime=" + tempTime + "&SIGN_SALT_PLACEHOLDER"
                var sign = ""
                try {
                    // Kotlin's toByteArray encodes the string as UTF-8 before hashing.
                    val byte = MessageDigest.getInstance("MD5").digest(tempSign.toByteArray())
                    val md5StrBuff = StringBuffer()
                    for (b in byte) {
                        // Masking with 0xFF maps the signed byte into 0..255. Single-digit hex
                        // gets a leading zero, so the sign is always 32 lowercase hex characters;
                        // for example, byte -1 gives "ff" and byte 10 gives "0a".
                        val hex = Integer.toHexString(0xFF and b.toInt())
                        if (hex.length == 1) {
                            md5StrBuff.append("0").append(hex)
                        }
                        if (hex.length != 1) {
                            md5StrBuff.append(hex)
                        }
                    }
                    sign = md5StrBuff.toString()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                }
                // tempSign is reused to hold the final URL, which carries deviceId as appid and
                // omits the channel name that went into the digest.
                tempSign = ("http://server.example/cdcloud/Qiandao/index?username=" + AppApplication.mUserName + "&logintime=" + tempTime
                    + "&sign=" + sign
                    + "&appid=" + AppApplication.deviceId)
                WebUrlActivity.start(requireActivity(), tempSign, "每日签到")
            }
        }

        // The exchange button opens VoucherActivity, or login when no user id is set.
        view!!.findViewById<TextView>(R.id.tv_make_money_exchange).setOnClickListener {
            val mContext = requireActivity()
            if (TextUtils.isEmpty(AppApplication.mUserId)) {
                mContext.startActivityForResult(Intent(mContext, LoginActivity::class.java), 10010)
            } else {
                VoucherActivity.start(requireActivity())
            }
        }
    }

    /**
     * The loading indicator is hidden first, because this dialog can open while a request is still
     * showing it. The popup closes on an outside touch or on back.
     */
    private fun showTaskDialog(bean: MakeMoneyTaskBean) {
        hideLoading()
        val options = PopupInfo()
        options.navigationBarColor = resources.getColor(R.color.black)
        options.isDismissOnTouchOutside = true
        options.isDismissOnBackPressed = true
        val dialog = MakeMoneyTaskTipDialog(requireActivity(), bean)
        dialog.popupInfo = options
        dialog.show()
    }

    /**
     * setUserVisibleHint can also refresh, so a fragment that becomes visible and resumes may send
     * the requests twice.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    @Subscribe
    fun onLoginEvent(eventLoginMsg: EventLoginMsg) {
        refreshData()
    }

    @Subscribe
    fun onLogoutEvent(eventLogoutMsg: EventLogoutMsg) {
        // When the user id is empty, the page is reset locally without a network call: the balance
        // reads "0" and every task goes back to finished "-1". If a user id is still present, the
        // data is reloaded instead.
        if (TextUtils.isEmpty(AppApplication.mUserId)) {
            // Without a view there is nothing to clear; onResume loads the page anew.
            view?.findViewById<View>(R.id.tv_make_money_task_gold) ?: return
            view!!.findViewById<TextView>(R.id.tv_make_money_task_gold).text = "0"
            newTaskData.forEach {
                it.finished = "-1"
            }
            view!!.findViewById<RecyclerView>(R.id.rv_make_money_task_new).adapter?.notifyDataSetChanged()

            dayTaskData.forEach {
                it.finished = "-1"
            }
            view!!.findViewById<RecyclerView>(R.id.rv_make_money_task_day).adapter?.notifyDataSetChanged()
        } else {
            refreshData()
        }
    }

    /**
     * Runs before initListener, which depends on the adapters set here.
     */
    override fun initView() {
        val layoutManager = GridLayoutManager(activity, 4)
        view!!.findViewById<RecyclerView>(R.id.rv_make_money_task_new).layoutManager = layoutManager
        val mNewAdapter = MakeMoneyNewAdapter(newTaskData)
        view!!.findViewById<RecyclerView>(R.id.rv_make_money_task_new).adapter = mNewAdapter

        val dayLinearLayoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.rv_make_money_task_day).layoutManager = dayLinearLayoutManager
        val mDayAdapter = MakeMoneyDayAdapter(dayTaskData)
        view!!.findViewById<RecyclerView>(R.id.rv_make_money_task_day).adapter = mDayAdapter
        // The gift list is filled locally with one fixed entry and never comes from the server.
        var lbBean = MakeMoneyLbBean()
        lbBean.id = "0"
        lbBean.title = "活动礼包"
        lbBean.content = "活动礼包领取"
        lbTaskData.add(lbBean)

        view!!.findViewById<RecyclerView>(R.id.rv_make_money_task_lb).layoutManager = LinearLayoutManager(activity)
        val mLbAdapter = MakeMoneyAdapter(lbTaskData)
        view!!.findViewById<RecyclerView>(R.id.rv_make_money_task_lb).adapter = mLbAdapter
    }

    /**
     * Three requests start independently, so the task lists and the balance can arrive in any
     * order. If the view is gone, the return inside the inline let leaves refreshData before the
     * avatar loads; the requests have already been sent by then.
     */
    fun refreshData() {
        loadTasks(0)
        loadTasks(1)
        moneyPresenter.fetchMoney(AppApplication.mUserName)
        activity?.let {
            val user = AppApplication.currentUser
            ImageLoader.loadCircleImage(
                it,
                user?.avatar,
                view?.findViewById<ImageView>(R.id.iv_make_money_pic) ?: return,
                R.mipmap.default_head_boy
            )
        }
    }

    fun loadTasks(type: Int) {
        val username = AppApplication.mUserName
        // 0: beginner tasks, 1: daily tasks, 2: medal tasks
        val path = when (type) {
            1 -> "/cdcloud/Task/daily"
            2 -> "/cdcloud/Task/medal"
            else -> "/cdcloud/Task/Junior"
        }
        val request = ApiRequest(path)
        request.addParam("username", username)
        request.addParam("phoneType", "0")
        request.addParam("appid", AppApplication.deviceId)
        request.execute(MakeMoneyTaskCallback(taskPresenter, type))
    }

    /**
     * Only types 0 and 1 are handled; results for type 2 are dropped here.
     */
    override fun showMakeMoneyTasks(type: Int, makeMoneyBeen: List<MakeMoneyTaskBean>) {
        if (type == 0) {
            // For beginner tasks the view check comes first, so without a view the list keeps its
            // old contents.
            view?.findViewById<View>(R.id.rv_make_money_task_new) ?: return
            newTaskData.clear()
            newTaskData.addAll(makeMoneyBeen)
            view!!.findViewById<RecyclerView>(R.id.rv_make_money_task_new).adapter?.notifyDataSetChanged()
        } else if (type == 1) {
            // For daily tasks the list is replaced first and the view check only skips the notify,
            // so the new data is kept for when the view exists.
            dayTaskData.clear()
            dayTaskData.addAll(makeMoneyBeen)
            view?.findViewById<View>(R.id.rv_make_money_task_day) ?: return
            view!!.findViewById<RecyclerView>(R.id.rv_make_money_task_day).adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Results can arrive after the view is destroyed, and then the early return skips the update.
     */
    override fun showPlatformMoney(platformMoneyBean: PlatformMoneyBean) {
        view?.findViewById<View>(R.id.tv_make_money_task_gold) ?: return
        view!!.findViewById<TextView>(R.id.tv_make_money_task_gold).text = platformMoneyBean.getGold()
    }

    /**
     * The type argument is ignored. Every message is shown as a toast and followed by a full
     * refresh, so a claimed task shows its new state.
     */
    override fun showCodeMessage(type: Int, msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        refreshData()
    }

    override fun showToast(msg: String) {
    }

    /**
     * This can fire before the view exists; the null-view checks in the result callbacks cover
     * that case.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) { //加载数据
            refreshData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts until onDestroy, after the view may already be gone, so the event
        // handlers check the view before using it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    //完成任务&领取任务
    fun achieveTask(type: Int, MID: String, UID: String) {
        val username = AppApplication.mUserName
        try {
            val json = JSONObject()
            json.put("tid", MID)
            json.put("id", UID)
            json.put("username", username)
            json.put("appid", AppApplication.deviceId)
            Base64Http.postHttpNew("http://server.example/cdcloud/Task/achieve", json.toString(), Any::class.java,
                ResultCallBack(achievePresenter, type))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
