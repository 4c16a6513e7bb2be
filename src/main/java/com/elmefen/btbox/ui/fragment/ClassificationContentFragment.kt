/*
 * Shows a list of entries for one classification id, taken from the fragment arguments, under a
 * fixed header view. Each time the presenter delivers a result, the list is replaced as a whole,
 * with no paging. Errors are not shown.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.ClassificationContentAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.ClassificationTypeBean
import com.elmefen.btbox.mvp.persenter.ClassificationTypePresenter
import com.elmefen.btbox.mvp.view.ClassificationTypeView
import kotlinx.android.synthetic.main.fragment_classification_content.*

class ClassificationContentFragment : BaseFragment(), ClassificationTypeView {

    private var classificationTypePresenter = ClassificationTypePresenter(this)
    private var classificationTypeData = ArrayList<ClassificationTypeBean.ListsDTO>()
    private var typeId = ""
    private var pageNum = 1

    companion object {

        fun getInstance(typeId: String): ClassificationContentFragment {
            val fragment = ClassificationContentFragment()
            val bundle = Bundle()
            bundle.putString("typeId", typeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are null, the safe call yields null and toString turns it into the text
        // "null", not an empty string.
        typeId = arguments?.getString("typeId", "").toString()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_classification_content
    }

    override fun initData() {

    }

    override fun initView() {
        rv_fragment_classification_content.layoutManager = LinearLayoutManager(activity)
        rv_fragment_classification_content.adapter =
            ClassificationContentAdapter(classificationTypeData)
        // The header is inflated without a parent and added to the adapter, so it sits above every
        // list row.
        var header =
            layoutInflater.inflate(R.layout.head_classification_content, null)
        (rv_fragment_classification_content.adapter as BaseQuickAdapter<*, *>).addHeaderView(header)
    }

    override fun setListener() {

    }


    // Clears the list before adding, so each result replaces the previous one instead of
    // appending.
    override fun onGetClassificationTypeById(classificationTypeBean: ClassificationTypeBean) {
        classificationTypeData.clear()
        classificationTypeData.addAll(classificationTypeBean.lists)
        rv_fragment_classification_content.adapter?.notifyDataSetChanged()
    }

    // Failures are ignored: the list keeps its old rows and no message appears.
    override fun onFail(msg: String) {

    }
}
