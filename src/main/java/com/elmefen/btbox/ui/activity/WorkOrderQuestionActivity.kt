/*
 * Shows the common feedback questions in a vertical RecyclerView; the list is fetched from the
 * server when the screen initialises. onCreate reads the "tab" extra as a row index before the
 * base class starts. When the questions arrive in showWorkOrderQuestions, the list is refilled and
 * then scrolled to that row. The adapter keeps the same questionList instance, so updates change
 * that list in place and notify the adapter instead of creating a new one.
 */
package com.elmefen.btbox.ui.activity

import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.WorkOrderQuestionAdapter
import app.base.BaseActivity
import app.presenter.WorkOrderQuestionCallback
import app.presenter.WorkOrderQuestionPresenter
import app.view.WorkOrderQuestionView

import app.http.request.ApiRequest

import com.elmefen.btbox.R
import com.elmefen.btbox.bean.WorkOrderQuestionBean

import kotlinx.android.synthetic.main.activity_work_order_question.*

/**
 * 反馈---常见问题
 * Intent 参数：tab、pos
 */
class WorkOrderQuestionActivity : BaseActivity(), WorkOrderQuestionView {
    // Row to show at the top once the data loads; it is 0, the top of the list, when no "tab"
    // extra is given.
    private var tabIndex = 0
    private val questionPresenter = WorkOrderQuestionPresenter(this)
    // Shared with the adapter by reference; it must be changed in place, never replaced.
    private val questionList = arrayListOf<WorkOrderQuestionBean>()

    override fun getLayoutId(): Int = R.layout.activity_work_order_question

    override fun initView() {
        tv_title.text = "常见问题"
        rv_work_order_question.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        rv_work_order_question.adapter = WorkOrderQuestionAdapter(questionList)
    }

    override fun initData() {
        // The response reaches showWorkOrderQuestions through questionPresenter.
        ApiRequest("/cdcloud/workorder/getquestion")
            .execute(WorkOrderQuestionCallback(questionPresenter))
    }

    override fun initListener() {
        iv_back.setOnClickListener { finish() }
    }

    override fun showWorkOrderQuestions(workOrderQuestionBeen: List<WorkOrderQuestionBean>) {
        // Clearing first means a repeat delivery replaces the rows instead of duplicating them.
        questionList.clear()
        questionList.addAll(workOrderQuestionBeen)
        rv_work_order_question.adapter?.notifyDataSetChanged()

        // 等布局完成后定位到传入的分类
        rv_work_order_question.post {
            (rv_work_order_question.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(tabIndex,0)
        }

    }
    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so that tabIndex is already set for anything the base class
        // runs during creation.
        tabIndex = intent.getIntExtra("tab",0)
        intent.getIntExtra("pos",0)
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Opens the questions of category tab; pos is the question picked in it.
         */
        fun start(context: android.content.Context, tab: Int, pos: Int) {
            val intent = android.content.Intent(context, WorkOrderQuestionActivity::class.java)
            intent.putExtra("tab", tab)
            intent.putExtra("pos", pos)
            context.startActivity(intent)
        }
    }
}
