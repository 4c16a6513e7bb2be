/*
 * Shows the signed-in user's game appointments in a list and lets each row either open the game's
 * detail page or cancel the appointment. Loading goes through MyAppointmentPresenter, and the
 * results come back through onGetMyAppointment, which refills the shared myAppointmentData list
 * that the adapter from initView reads. When no uid is set, or the list is empty, the
 * NestedScrollView is shown and the RecyclerView is hidden. Cancelling first asks for calendar
 * permissions, then calls AppointmentGamePresenter. On success it deletes the matching calendar
 * event and drops the row.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.MyAppointmentAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.MyAppointmentBean
import com.elmefen.btbox.mvp.persenter.AppointmentGamePresenter
import com.elmefen.btbox.mvp.persenter.MyAppointmentPresenter
import com.elmefen.btbox.mvp.view.AppointmentGameView
import com.elmefen.btbox.mvp.view.MyAppointmentView
import com.elmefen.btbox.ui.activity.GameDetailActivity
import com.elmefen.btbox.utils.CalendarProviderUtil
import com.elmefen.btbox.utils.DateUtils
import com.elmefen.btbox.utils.UserManager

class MyAppointmentFragment : BaseFragment(), MyAppointmentView {
    /**
     * The adapter built in initView holds this same list instance, so the list is only changed in
     * place with clear, addAll and remove. Assigning a new list would leave the adapter showing
     * the old one.
     */
    var myAppointmentData = ArrayList<MyAppointmentBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_my_appointment

    override fun initData() {
        getMyAppointment()
    }

    /**
     * With an empty uid, no request is made and the list stays hidden. Otherwise a new presenter
     * is created on every call, and it answers through onGetMyAppointment or onFail.
     */
    private fun getMyAppointment() {
        if (TextUtils.isEmpty(AppApplication.Companion.uid)) {
            requireView().findViewById<NestedScrollView>(R.id.nsv_my_appointment).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_fragment_my_appointment)
                    .visibility = View.GONE
        } else {
            MyAppointmentPresenter(this as MyAppointmentView).getMyAppointment(AppApplication.Companion.uid)
        }
    }

    override fun initView() {
        // Must run before setListener, which casts this adapter to BaseQuickAdapter.
        requireView().findViewById<RecyclerView>(R.id.rv_fragment_my_appointment).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_fragment_my_appointment).adapter = MyAppointmentAdapter(myAppointmentData)
    }

    override fun setListener() {
        (requireView().findViewById<RecyclerView>(R.id.rv_fragment_my_appointment).adapter as BaseQuickAdapter<*, *>)
                .setOnItemChildClickListener(OnItemChildClickListener { _, view, position ->
                    if (view.id == 2131297706) {
                        // Rows whose status is not 2 open the detail page. Status 2 rows lead to
                        // cancellation.
                        if (myAppointmentData[position].status != 2) {
                            // Open the game detail only when the launch time carries a time part
                            if (!TextUtils.isEmpty(myAppointmentData[position].up_time)
                                    && myAppointmentData[position].up_time.contains(" ")) {
                                // The parsed time is divided by 1000 and passed as a string, so
                                // 90,500 ms becomes "90". The last argument is the text after the
                                // first space of up_time.
                                GameDetailActivity.start(activity!!, myAppointmentData[position].id, "1",
                                        (DateUtils.getLongTimeFromyddhmStr(myAppointmentData[position].up_time) / 1000).toString(),
                                        myAppointmentData[position].up_time.split(" ")[1])
                            }
                        } else {
                            // Cancellation needs a logged-in user and both calendar permissions.
                            // If the permission request comes back denied, nothing happens.
                            if (UserManager.isUserLogin(activity!!)) {
                                RxPermissions(context as FragmentActivity)
                                        .request("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
                                        .subscribe {
                                            if (it) {
                                                clickItem(myAppointmentData[position])
                                            }
                                        }
                            }
                        }
                    }
                })
    }

    /**
     * Items whose status is not 2 are ignored here, so calling this for other rows does nothing.
     */
    fun clickItem(item: MyAppointmentBean) {
        if (item.status == 2) { //游戏预约中
            AppointmentGamePresenter(object : AppointmentGameView {
                override fun onAppointmentGame(msg: String) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()     //成功取消预约
                    // The event to delete is matched by the game name followed by the fixed
                    // suffix.
                    CalendarProviderUtil.deleteCalendarEvent(context, item.gamename + "-上线提醒")
                    // Removes the first element equal to item from the list the adapter shows.
                    myAppointmentData.remove(item)

                    requireView().findViewById<RecyclerView?>(R.id.rv_fragment_my_appointment).adapter
                            ?.notifyDataSetChanged()

                    // Removing the last row switches the screen to the NestedScrollView, just as
                    // an empty load result does.
                    if (myAppointmentData.isEmpty()) {
                        requireView().findViewById<NestedScrollView>(R.id.nsv_my_appointment).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rv_fragment_my_appointment).visibility = View.GONE
                    } else {
                        requireView().findViewById<NestedScrollView>(R.id.nsv_my_appointment).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rv_fragment_my_appointment).visibility = View.VISIBLE
                    }
                }

                override fun onFail(msg: String) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                }
            }).unAppointmentGame(item.id)
        }
    }

    /**
     * Asks for the list again every time the fragment resumes, in addition to the request from
     * initData.
     */
    override fun onResume() {
        super.onResume()
        getMyAppointment()
    }

    /**
     * Load failures are ignored, so the views keep their current visibility and data.
     */
    override fun onFail(msg: String) {}
    override fun onGetMyAppointment(myAppointmentBeen: List<MyAppointmentBean>) {
        if (myAppointmentBeen.isEmpty()) {
            requireView().findViewById<NestedScrollView>(R.id.nsv_my_appointment).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_fragment_my_appointment).visibility = View.GONE
        } else {
            requireView().findViewById<NestedScrollView>(R.id.nsv_my_appointment).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_fragment_my_appointment).visibility = View.VISIBLE
            // Clearing and refilling keeps the adapter's list reference valid before it is told to
            // redraw.
            myAppointmentData.clear()
            myAppointmentData.addAll(myAppointmentBeen)
            requireView().findViewById<RecyclerView?>(R.id.rv_fragment_my_appointment).adapter
                    ?.notifyDataSetChanged()
        }
    }
}
