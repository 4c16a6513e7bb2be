/*
 * A customer-service screen that shows a fixed grid of eight issue categories, a horizontal row of
 * question-category tabs and the question list for the selected tab. initData asks two presenters
 * for data, and their callbacks showWorkOrderQuestions and showServerQq fill the shared lists and
 * contact fields. The adapters set in initView hold those same ArrayList instances, so the lists
 * are cleared and refilled in place and then refreshed with notifyDataSetChanged. initListener
 * casts the tab and content adapters to BaseQuickAdapter, so initView must have run first. A tab
 * tap rebuilds the question list and stores its index in currentP, which a question tap passes to
 * WorkOrderQuestionActivity.
 */
package com.elmefen.btbox.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.elmefen.btbox.R
import app.adapter.WorkOrderAdapter
import com.elmefen.btbox.adapter.WorkOrderContentAdapter
import app.adapter.WorkOrderTabAdapter
import app.base.BaseActivity
import com.elmefen.btbox.bean.CommandAdBean
import com.elmefen.btbox.bean.ServerQQBean
import com.elmefen.btbox.bean.WorkOrderQuestionBean
import com.elmefen.btbox.bean.WorkOrderTabBean
import com.elmefen.btbox.mvp.persenter.ServerQQPresenter
import com.elmefen.btbox.mvp.persenter.WorkOrderQuestionPresenter
import app.view.ServerQQView
import app.view.WorkOrderQuestionView
import app.view.PayCallback.AppUtils
import com.elmefen.btbox.utils.UserManager

class WorkOrderActivity : BaseActivity(), ServerQQView, WorkOrderQuestionView {

    override fun getLayoutId(): Int {
        return R.layout.activity_work_order
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "客服中心"
        val workOrderTopData = ArrayList<CommandAdBean>()
        workOrderTopData.add(CommandAdBean(R.mipmap.icon_server_accout, "账号申诉"))
        workOrderTopData.add(CommandAdBean(R.mipmap.icon_server_rebate, "返利问题"))
        workOrderTopData.add(CommandAdBean(R.mipmap.icon_server_pay, "支付问题"))
        workOrderTopData.add(CommandAdBean(R.mipmap.icon_server_prop, "道具遗失"))
        workOrderTopData.add(CommandAdBean(R.mipmap.icon_server_game, "游戏异常"))
        workOrderTopData.add(CommandAdBean(R.mipmap.icon_server_login, "登录问题"))
        workOrderTopData.add(CommandAdBean(R.mipmap.icon_server_box, "盒子问题"))
        workOrderTopData.add(CommandAdBean(R.mipmap.icon_server_report, "举报投诉"))

        // Four spans per row lay the eight fixed entries out as two rows of four.
        findViewById<RecyclerView>(R.id.rv_work_order_top).layoutManager =
            GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rv_work_order_top).adapter =
            WorkOrderAdapter(workOrderTopData)

        findViewById<RecyclerView>(R.id.rv_work_order_tab).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter keeps this exact list, so a later clear and add in showWorkOrderQuestions
        // appears once notifyDataSetChanged is called.
        findViewById<RecyclerView>(R.id.rv_work_order_tab).adapter =
            WorkOrderTabAdapter(workOrderTabData)

        findViewById<RecyclerView>(R.id.rv_work_order_content).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_work_order_content).adapter =
            WorkOrderContentAdapter(workOrderContentData)

    }

    override fun initListener() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_work_order_search).setOnClickListener {
            // Without a logged-in user this listener opens nothing.
            if (UserManager.isUserLogin(this)) {
                WorkOrderSearchActivity.start(this)
            }

        }
        findViewById<TextView>(R.id.tv_work_order_qq).setOnClickListener {
            AppUtils.openQqChat(this, qqNum)
        }
        findViewById<TextView>(R.id.tv_work_order_wx_copy).setOnClickListener {
            AppUtils.copyToClipboard(this, wxCode)
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show()
        }
        (findViewById<RecyclerView>(R.id.rv_work_order_tab).adapter as BaseQuickAdapter<*, *>).setOnItemClickListener { _, _, position ->
            for (i in workOrderTabData.indices) {
                // Only the tapped tab stays selected: tapping position 2 of four tabs leaves
                // select true only at index 2.
                workOrderTabData[i].select = i == position
            }
            findViewById<RecyclerView>(R.id.rv_work_order_tab).adapter?.notifyDataSetChanged()

            // If the tap comes before showWorkOrderQuestions has stored the response, or the
            // category has no question list, the content list stays empty.
            workOrderContentData.clear()
            workOrderQuestionBeen?.get(position)?.question?.apply {
                workOrderContentData.addAll(this)
            }
            findViewById<RecyclerView>(R.id.rv_work_order_content).adapter?.notifyDataSetChanged()
            // currentP starts at 0, which matches the first tab that showWorkOrderQuestions marks
            // as selected.
            currentP = position
        }
        (findViewById<RecyclerView>(R.id.rv_work_order_content).adapter as BaseQuickAdapter<*, *>).setOnItemClickListener { _, _, position ->
            WorkOrderQuestionActivity.start(this, currentP, position)
        }
    }

    /**
     * Both presenters get this activity as their view, and their results come back through the
     * show callbacks below.
     */
    private var serverQQPresenter = ServerQQPresenter(this)
    private var workOrderQuestionPresenter = WorkOrderQuestionPresenter(this)

    /**
     * Stay empty until showServerQq fills them, and the QQ and copy buttons use whatever is here
     * at click time.
     */
    private var qqNum = ""
    private var wxCode = ""

    private var workOrderTabData = ArrayList<WorkOrderTabBean>()
    private var workOrderContentData = ArrayList<WorkOrderQuestionBean.QuestionDTO>()

    private var currentP = 0
    override fun initData() {
        // Both requests are started together, and the callbacks can arrive in either order,
        // because each one writes separate fields.
        workOrderQuestionPresenter.getWorkOrderQuestion()
        serverQQPresenter.getServerQQ()

    }

    override fun showServerQq(serverQQBean: ServerQQBean) {
        qqNum = serverQQBean.b
        wxCode = serverQQBean.c
    }

    private var workOrderQuestionBeen: List<WorkOrderQuestionBean>? = null
    /**
     * The parameter has the same name as the field, so the assignment needs this.
     */
    override fun showWorkOrderQuestions(workOrderQuestionBeen: List<WorkOrderQuestionBean>) {
        this.workOrderQuestionBeen = workOrderQuestionBeen
        workOrderTabData.clear()
        for (i in workOrderQuestionBeen.indices) {
            // Only index 0 starts selected, so three categories give select values true, false,
            // false.
            if (i == 0) {
                workOrderTabData.add(WorkOrderTabBean(workOrderQuestionBeen[i].cate_name, true))
            } else {
                workOrderTabData.add(WorkOrderTabBean(workOrderQuestionBeen[i].cate_name, false))
            }
        }
        findViewById<RecyclerView>(R.id.rv_work_order_tab).adapter?.notifyDataSetChanged()

        workOrderContentData.clear()
        // The first category is selected initially; an empty response leaves the list empty
        workOrderQuestionBeen.firstOrNull()?.question?.let {
            workOrderContentData.addAll(it)
        }
        // After a new response the content list always shows the first category again, even if
        // currentP still holds an index from an earlier tab tap.
        findViewById<RecyclerView>(R.id.rv_work_order_content).adapter?.notifyDataSetChanged()
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Only a Context is needed, and the Intent carries no extras because the screen loads its
         * own data in initData.
         */
        fun start(context: Context) {
            val intent = Intent(context, WorkOrderActivity::class.java)
            context.startActivity(intent)
        }
    }
}
