/*
 * Handles clicks on the game detail screen, choosing by action: 0 closes the screen, 1 opens a
 * share sheet, 2 opens comments or login, and 3 drives the download button. target must be a
 * GoodGameDetailActivity or the cast throws, and any other action does nothing.
 */
package com.elmefen.btbox.ui.activity

import com.tbruyelle.rxpermissions2.RxPermissions
import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import app.ui.download.GoodGameDownloadConsumer

import com.lxj.xpopup.core.BasePopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.ShareBean
import com.elmefen.btbox.view.dialog.ShareBottomDialog
import com.lzy.okserver.OkDownload

import kotlin.jvm.internal.Ref

class GoodGameDetailButtonClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (target as GoodGameDetailActivity).finish()
            }
            1 -> {
                val activity = target as GoodGameDetailActivity
                val bean = ShareBean()
                bean.title = activity.gameDetail?.gamename
                bean.content = activity.gameDetail?.gamenotice
                bean.shareType = 3
                bean.url =
                    ("http://app.example/welcome/jump?gid=" + activity.gameId)
                bean.imageUrl = activity.gameDetail?.pic1
                val popupInfo = com.lxj.xpopup.core.PopupInfo()
                popupInfo.navigationBarColor = activity.resources.getColor(R.color.black)
                popupInfo.isMoveUpToKeyboard = false
                popupInfo.enableDrag = true
                val popupView: BasePopupView = ShareBottomDialog(activity, bean)
                popupView.popupInfo = popupInfo
                popupView.show()
            }
            2 -> {
                val activity = target as GoodGameDetailActivity
                // An empty userId sends the user to login with request code 10010 instead of
                // opening comments.
                if (TextUtils.isEmpty(AppApplication.userId)) {
                    activity.startActivityForResult(
                        Intent(activity, LoginActivity::class.java),
                        10010
                    )
                } else {
                    CommentActivity.start(activity, activity.gameId)
                }
            }
            3 -> {
                val activity = target as GoodGameDetailActivity
                // The label is held in a Ref.ObjectRef so that the same holder can be passed to
                // GoodGameDownloadConsumer below.
                val t = Ref.ObjectRef<CharSequence>()
                t.element =
                    (activity.findViewById<View>(R.id.tv_good_game_detail_down) as TextView).text
                // The branch follows the button's current label: a label containing 已下载 or equal
                // to 等待 pauses the download task keyed by gameId.
                if (t.element.contains("已下载") || t.element == "等待") {
                    OkDownload.getInstance().getTask(activity.gameId).pause()
                } else if (t.element == "打开") {
                    val apkName = activity.gameDetail?.apkname
                    // If apkname is null or the package has no launch intent, nothing happens.
                    val intent = if (apkName != null) activity.packageManager.getLaunchIntentForPackage(apkName) else null
                    if (intent != null) activity.startActivity(intent)
                } else {
                    // Any other label requests storage read and write permissions.
                    // GoodGameDownloadConsumer receives the permission result together with the
                    // activity and the label holder.
                    RxPermissions(activity).request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                        .subscribe(GoodGameDownloadConsumer<Any>(activity, t))
                }
            }
        }
    }
}
