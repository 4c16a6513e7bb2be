/*
 * Routes a click on a message row by the item's more_type. "1" hands more_value and title to
 * WebUrlActivity, "2" picks an in-app destination by more_value, and "3" opens a comment detail
 * from a comma-separated pair. Other types do nothing.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.elmefen.btbox.bean.EventMainTabChangeMsg
import com.elmefen.btbox.bean.MsgBean
import com.elmefen.btbox.ui.activity.CommentDetailActivity
import com.elmefen.btbox.ui.activity.WebUrlActivity
import com.elmefen.btbox.ui.activity.WorkOrderSearchActivity
import org.greenrobot.eventbus.EventBus

class MsgItemClickListener(
    val adapter: MsgListAdapter,
    val item: MsgBean.ListsDTO,
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (item.more_type == "1") {
            WebUrlActivity.start(adapter.context, item.more_value, item.title)
        } else if (item.more_type == "2") {
            when (item.more_value) {
                "work_order" -> {
                    val context = adapter.context
                    context.startActivity(Intent(context, WorkOrderSearchActivity::class.java))
                }
                "luck_user","lottery_user" -> {
                    // Requires adapter.context to be an Activity, since it is cast and finished
                    // after the event is posted.
                    EventBus.getDefault().post(EventMainTabChangeMsg(3, 2, 0))
                    (adapter.context as Activity).finish()
                }
            }
        } else if (item.more_type == "3") {
            if (!TextUtils.isEmpty(item.more_value)) {
                // Only the first two comma parts are used, e.g. "12,34,56" passes "12" and "34". A
                // value without a comma is ignored.
                if(item.more_value.contains(",")){
                    val arr = item.more_value.split(",")
                    CommentDetailActivity.start(adapter.context, arr[0], arr[1])
                }
            }
        }
    }
}
