/*
 * Handles taps on a new-game appointment row. Status 0 or 1 leads to booking, and any other status
 * opens the game detail screen. Booking first needs a non-empty AppApplication.userId; without
 * one, the login screen is started for a result and nothing else happens. Once logged in, calendar
 * read and write permissions are requested. Only if they are granted does status 0 call
 * appointGame or status 1 call reAppointGame, each through a new AppointmentPresenter with its own
 * callback type.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.NewGameAppointmentBean
import com.elmefen.btbox.ui.activity.GameDetailActivity
import com.elmefen.btbox.ui.activity.LoginActivity
import app.presenter.AppointmentPresenter

class AppointmentClickListener(private val adapter: NewGameAppointmentAdapter, private val item: NewGameAppointmentBean.ListDTO) : View.OnClickListener{
    override fun onClick(view: View?){
        if (item.status == 0 || item.status == 1) {
            var allLogin = true
            // The adapter's context must be a FragmentActivity, because both the login launch and
            // RxPermissions cast it to one.
            val mContext: Context = adapter.context
            if (TextUtils.isEmpty(AppApplication.userId)) {
                allLogin = false
                (mContext as FragmentActivity).startActivityForResult(
                    Intent(
                        mContext,
                        LoginActivity::class.java
                    ), 10010
                )
            }
            if (allLogin) {
                val mContext = adapter.context
                val activity = mContext as FragmentActivity
                RxPermissions(activity).request("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
                    .subscribe { granted -> if (granted) if (item.status == 0) AppointmentPresenter(
                        AppointmentCallback(adapter, item)
                    ).appointGame(item.gid) else if (item.status == 1) AppointmentPresenter(
                        AppointmentCallback2(adapter, item)
                    ).reAppointGame(item.gid) }
            }
        } else {
            GameDetailActivity.launchWithDetails(
                adapter.context,
                item.gid,
                "1",
                item.up_time,
                item.time
            )
        }
    }
}
