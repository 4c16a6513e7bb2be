/*
 * Shows a purchase receipt built from the OlgDetailBean and quantity passed in the intent extras
 * bean and num. The receipt adds the current time and a total cost in gold.
 */
package com.elmefen.btbox.ui.activity

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import app.base.BaseActivity
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.OlgDetailBean
import java.text.SimpleDateFormat

class OLGBuySuccessActivity : BaseActivity() {

    lateinit var olgDetailBean: OlgDetailBean
    var buyNum: String = "1"

    override fun getLayoutId(): Int {
        return R.layout.activity_o_l_g_buy_success
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate so both fields are set before any setup the
        // base class runs.
        olgDetailBean = intent.getSerializableExtra("bean") as OlgDetailBean
        buyNum = intent.getStringExtra("num").toString()
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "购买成功"
        // The prize number and title are joined with no separator between them.
        findViewById<TextView>(R.id.tv_olg_buy_success_name).text = "${olgDetailBean.prize_number}${olgDetailBean.prize_title}"
        findViewById<TextView>(R.id.tv_olg_buy_success_type).text = olgDetailBean.aid
        findViewById<TextView>(R.id.tv_olg_buy_success_num).text = buyNum
        // HH is the 24-hour clock (00 to 23), and the pattern has two spaces between date and
        // time.
        findViewById<TextView>(R.id.tv_olg_buy_success_time).text = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(System.currentTimeMillis())
        // The total is the quantity times the per-unit gold cost: num "3" with once_spend_gold 50
        // gives 150. buyNum must parse as an Int.
        findViewById<TextView>(R.id.tv_olg_buy_success_total).text = "合计：${buyNum.toInt() * olgDetailBean.once_spend_gold.toInt()}金币"
    }

    override fun initData() {

    }

    override fun initListener() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener { finish() }
    }

}
