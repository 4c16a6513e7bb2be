package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.http.HttpConfig
import com.network.client.http.request.PostRequest
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.PicPublishAdapter
import com.elmefen.btbox.base.AppApplication
import app.base.BaseActivity
import app.presenter.ReportGamePresenter
import app.presenter.ResultCallback
import app.view.HintView2
import app.image.ImagePickerHelper
import kotlinx.android.synthetic.main.activity_report_game.*
import java.io.File

class ReportGameActivity : BaseActivity(),HintView2{
    var selectedPics = ArrayList<String>()
    private val picPaths = ArrayList<String>()
    private var gameId:String = ""
    private var gameName:String = ""

    override fun onActivityResult(requestCode:Int, resultCode:Int, intent:Intent? ) {
        super.onActivityResult(requestCode, resultCode, intent)

        // A picker result is accepted only when the request code equals
        // ImagePickerHelper.maxSelectable and the result code is -1 (Activity.RESULT_OK). A
        // cancelled pick leaves the current selection as it was.
        if (requestCode == ImagePickerHelper.maxSelectable && resultCode == -1 && intent != null) {
            val results:ArrayList<String>? = intent.getStringArrayListExtra("select_result")
            // The returned list replaces the selection instead of adding to it. If the extra is
            // missing, the selection ends up empty.
            selectedPics.clear()
            if (results != null) {
                selectedPics.addAll(results)
            }
            // The adapter was built around this same selectedPics instance, so it must be changed
            // in place and never reassigned, or the grid stops tracking it.
            rv_report_game_select_pic.adapter?.notifyDataSetChanged()
            updatePicVisibility()
        }

    }


    override fun showHint(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // This path closes the screen after the message; showToast keeps it open instead.
        finish()

    }

    override fun showToast(message: String) {
        // This undoes the disable done just before the request, so the user can submit again after
        // this message.
        tv_report_game_report.isEnabled = true
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_game
    }

    override fun initData() {

    }

    override fun initView() {
        tv_title.text = "举报折扣"
        tv_right.text="我的举报"
        tv_right.visibility = View.VISIBLE
        tv_report_game_game.text=gameName
        rv_report_game_select_pic.layoutManager= GridLayoutManager(this,3)
        rv_report_game_select_pic.adapter =PicPublishAdapter(this, selectedPics, 6)


    }

    override fun initListener() {

        iv_back.setOnClickListener(ButtonClickListener(0, this))
        tv_right.setOnClickListener(ButtonClickListener(1, this))
        iv_report_game_lab.setOnClickListener(ButtonClickListener(2, this))
        var adapter = rv_report_game_select_pic.adapter as PicPublishAdapter
        adapter.setPicClickListener(object :PicPublishAdapter.OnPicClickListener{
            override fun onDeleteClick(position: Int) {
                // The same position is removed from both lists, so they are expected to stay the
                // same length.
                selectedPics.removeAt(position)
                picPaths.removeAt(position)
                rv_report_game_select_pic.adapter?.notifyDataSetChanged()
                updatePicVisibility()
            }

            override fun onAddClick(position: Int) {
                ImagePickerHelper.openImagePicker(this@ReportGameActivity, picPaths, position)
            }

        })
        tv_report_game_report.setOnClickListener(ButtonClickListener(3,this))
    }
    private fun updatePicVisibility() {
        if (selectedPics.isEmpty()) {
            rv_report_game_select_pic.visibility = View.GONE
            iv_report_game_lab.visibility = View.VISIBLE
        } else {
            rv_report_game_select_pic.visibility = View.VISIBLE
            iv_report_game_lab.visibility = View.GONE
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // getStringExtra can return null, and toString() on null gives the text "null", not an
        // empty string. The extras are read before super.onCreate; initView uses gameName.
        gameId=intent.getStringExtra("gid").toString()
        gameName=intent.getStringExtra("gameName").toString()
        super.onCreate(savedInstanceState)
    }

    // type: 0 back, 1 my reports, 2 pick images, 3 submit the report
    private class ButtonClickListener(private val type:Int, private val owner:Any) :
        View.OnClickListener {
        override fun onClick(v:View) {
            when (this.type) {
                0-> (owner as ReportGameActivity).finish()
                1-> {
                    (owner as ReportGameActivity).startActivity(
                        Intent(
                            owner,
                            MyReportActivity::class.java
                        )
                    )
                }
                2-> {
                    ImagePickerHelper.openImagePicker(owner as ReportGameActivity,owner.picPaths,6)
                }
                3->{
                    var plateText=(owner as ReportGameActivity).findViewById<EditText>(R.id.et_report_game_plate)
                    var plate=plateText.getText().toString()
                    // Required fields are checked in screen order, and only the first empty one is
                    // reported. Input of only spaces counts as empty.
                    if(TextUtils.isEmpty(plate.trim())){
                        Toast.makeText(owner, "请填写举报平台", Toast.LENGTH_SHORT).show()
                        return
                    }
                    var discountText=owner.findViewById<EditText>(R.id.et_report_game_dis)
                    var discount=discountText.getText().toString()
                    if(TextUtils.isEmpty(discount.trim())){
                        Toast.makeText(owner, "请填写首充折扣", Toast.LENGTH_SHORT).show()
                        return
                    }
                    var subText=owner.findViewById<EditText>(R.id.et_report_game_con)
                    var sub=subText.getText().toString()
                    if(TextUtils.isEmpty(sub.trim())){
                        Toast.makeText(owner, "请填写续充折扣", Toast.LENGTH_SHORT).show()
                        return
                    }
                    var telText=owner.findViewById<EditText>(R.id.et_report_game_tel)
                    var tel=telText.getText().toString()
                    if(TextUtils.isEmpty(tel.trim())){
                        Toast.makeText(owner, "请填写联系方式", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // At least one picture is required, and this is checked only after all text
                    // fields pass.
                    if(owner.selectedPics.size>0) {
                        var params = HashMap<String, String>()
                        params.put("uid", AppApplication.userId)
                        params.put("gid", owner.gameId)
                        // The fields are read again and trimmed, so the server never gets leading
                        // or trailing spaces.
                        params.put("platform",owner.findViewById<EditText>(R.id.et_report_game_plate).getText().toString().trim())
                        params.put("first",owner.findViewById<EditText>(R.id.et_report_game_dis).getText().toString().trim())
                        params.put("second",owner.findViewById<EditText>(R.id.et_report_game_con).getText().toString().trim())
                        params.put("contact",owner.findViewById<EditText>(R.id.et_report_game_tel).getText().toString().trim())
                        params.put("gamename",owner.gameName)
                        var files=HashMap<String,File>()
                        // Files are keyed by their index in the selection. For example, two
                        // pictures become alarm_img[0] and alarm_img[1].
                        for (i in 0 until owner.selectedPics.size) {
                            files.put("alarm_img[" + i+ "]", File(owner.selectedPics[i] ))
                        }
                        // Disabling the button blocks a second submission while this one is in
                        // flight.
                        owner.findViewById<TextView>(R.id.tv_report_game_report).isEnabled = false
                        val presenter = ReportGamePresenter(owner)
                        val context = HttpConfig.context
                        val request = PostRequest("/cdcloud/discountalarm/submit_alarm")
                        request.params.putAll(params)
                        request.addFiles(files)
                        request.execute(ResultCallback(presenter))
                    }else{
                        Toast.makeText(owner, "请上传证据图片", Toast.LENGTH_SHORT).show()
                        return
                    }


                }
                else->throw NullPointerException()
            }
        }
    }


}
