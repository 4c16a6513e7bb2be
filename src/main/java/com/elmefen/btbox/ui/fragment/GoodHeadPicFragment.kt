/*
 * Shows one header image for a game and opens that game's detail screen when it is tapped.
 * getInstance packs gid, url, bgColor and pic into a Bundle, and onCreate copies them back into
 * fields. initView then uses picUrl, and setListener uses gid, bgColor and pic, so the arguments
 * must be attached before the fragment is created.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle

import com.elmefen.btbox.R
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.ui.activity.GoodGameDetailActivity
import com.elmefen.btbox.utils.GlideUtils
import kotlinx.android.synthetic.main.fragment_good_head_pic.*

class GoodHeadPicFragment : BaseFragment() {

    private var gid = ""

    private var picUrl = ""

    private var pic = ""

    private var bgColor = "#ff172452"

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing gid becomes the empty string, because the safe call and the "" default
        // together always produce a String.
        gid = arguments?.getString("gid", "").toString()
        picUrl = arguments!!.getString("url", "")
        // A missing "bgColor" key returns null, and toString on that null gives the text "null".
        // So the field's initial colour is always replaced.
        bgColor = arguments!!.getString("bgColor").toString()
        pic = arguments!!.getString("pic").toString()
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun getInstance(gid: String, url: String, bgColor: String, pic: String): GoodHeadPicFragment {
            val fragment = GoodHeadPicFragment()
            val bundle = Bundle()
            bundle.putString("gid", gid)
            bundle.putString("url", url)
            bundle.putString("bgColor", bgColor)
            bundle.putString("pic", pic)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_good_head_pic
    }

    override fun initData() {

    }

    override fun initView() {
        GlideUtils.loadGameImg(activity, picUrl, iv_good_head_pic, 10, 720, 1120)
    }

    override fun setListener() {
        iv_good_head_pic.setOnClickListener {
            // The click forwards the values read in onCreate, so the detail screen gets the same
            // gid, colour and pic this fragment was built with.
            GoodGameDetailActivity.start(activity!!, gid, bgColor, pic)
        }
    }
}
