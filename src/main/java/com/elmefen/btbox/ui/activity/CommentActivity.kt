/*
 * Lets the user write a comment for one game, whose id comes from the "gid" extra that start puts
 * in. Publishing is handled by CommentClickListener through this activity's presenter. The
 * ProgressView callback showProgress is then taken as the end of the flow: it shows the message,
 * hides the keyboard and closes the screen.
 */
package com.elmefen.btbox.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import app.base.BaseActivity
import app.presenter.CommentPresenter2
import app.view.PayCallback.AppUtils
import app.view.ProgressView

import com.elmefen.btbox.R

class CommentActivity : BaseActivity(), ProgressView {
	/**
	 * Public so CommentClickListener can call submitComment on it.
	 */
	val presenter = CommentPresenter2(this)
	/**
	 * Read by CommentClickListener when it submits.
	 */
	var gameId = ""

	companion object {
		@JvmStatic
		fun start(context: Context, gid: String) {
			val intent = Intent(context, CommentActivity::class.java)
			intent.putExtra("gid", gid)
			context.startActivity(intent)
		}
	}

	override fun showToast(msg: String) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
	}

	override fun showProgress(msg: String) {
		// Any message reaching showProgress also finishes the activity, so the screen closes
		// whatever the text says.
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
		AppUtils.hideKeyboard(this, findViewById<View>(R.id.et_comment_content) as EditText)
		finish()
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_comment
	}

	override fun initData() {
	}

	public override fun initView() {
		val viewById = findViewById<View?>(R.id.tv_title)
		val tv = viewById as TextView
		tv.text = "撰写评论"
	}

	override fun initListener() {
		val viewById = findViewById<View?>(R.id.iv_back)
		val ib = viewById as ImageButton
		ib.setOnClickListener(CommentClickListener(0, this))
		val viewById2 = findViewById<View?>(R.id.tv_comment_publish)
		val tv = viewById2 as TextView
		tv.setOnClickListener(CommentClickListener(1, this))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Read before super.onCreate. If the extra is missing, Kotlin's toString on null gives the
		// text "null" rather than an empty string.
		this.gameId = getIntent().getStringExtra("gid").toString()
		super.onCreate(savedInstanceState)
	}
}
