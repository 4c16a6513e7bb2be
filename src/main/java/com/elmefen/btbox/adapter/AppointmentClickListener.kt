/*
 * Shows an appointment list row's action: for items whose status is 0 or 1 it asks a logged-in
 * user for calendar read and write permission and hands the result to
 * AppointmentPermissionConsumer, which calls back into this adapter with the same item. Every
 * other status opens GameDetailActivity for the item's gid.
 */
package com.elmefen.btbox.adapter

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.elmefen.btbox.bean.NewGameAppointmentBean.ListDTO
import com.elmefen.btbox.ui.activity.GameDetailActivity
import com.elmefen.btbox.utils.UserManager

/**
 * adapter and item are public so that AppointmentPermissionConsumer can reach them once the
 * asynchronous permission result arrives.
 */
internal class AppointmentClickListener(
    val adapter: NewGameAppointmentAdapter,
    val item: ListDTO
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (item.status == 0 || item.status == 1) {
            if (UserManager.isUserLogin(adapter.context)) {
                RxPermissions(adapter.context as FragmentActivity).request(
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR
                )
                    .subscribe(AppointmentPermissionConsumer<Boolean>(this))
            }
        } else {
            GameDetailActivity.start(
                adapter.context,
                item.gid,
                "1",
                item.up_time,
                item.time
            )
        }
    }

}
