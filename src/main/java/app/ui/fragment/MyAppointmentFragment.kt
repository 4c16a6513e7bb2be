/*
 * Shows the logged-in user's game appointments, or an empty-state scroll view when logged out or
 * when nothing comes back. loadAppointments runs from loadData and onResume, asks for the list by
 * uid, and showAppointments fills the adapter's list in place. Tapping a row's down button either
 * books a status-2 game again after login and calendar permissions, or opens the game detail
 * screen with the scheduled time. Views are fetched through an id cache that is emptied when the
 * view is destroyed.
 */
package app.ui.fragment

import com.tbruyelle.rxpermissions2.RxPermissions
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MyAppointmentAdapter
import app.base.BaseFragment
import app.presenter.AppointmentPresenter
import app.presenter.MyAppointmentCallback
import app.presenter.MyAppointmentPresenter
import app.view.AppointmentView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.MyAppointmentBean
import com.elmefen.btbox.ui.activity.GameDetailActivity
import com.elmefen.btbox.ui.activity.LoginActivity
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat

class MyAppointmentFragment : BaseFragment(), AppointmentView {

    @JvmField var appointments = ArrayList<MyAppointmentBean>()

    override fun getLayoutId() = R.layout.fragment_my_appointment

    override fun loadData() {
        loadAppointments()
    }

    override fun initView() {
        findViewCached<RecyclerView>(R.id.rv_fragment_my_appointment).layoutManager = LinearLayoutManager(activity)
        findViewCached<RecyclerView>(R.id.rv_fragment_my_appointment).adapter = MyAppointmentAdapter(appointments)
    }

    override fun onResume() {
        super.onResume()
        loadAppointments()
    }

    override fun showAppointments(myAppointmentBeen: List<MyAppointmentBean>) {
        // An empty result only switches to the empty state; the previous rows stay in the list,
        // hidden.
        if (myAppointmentBeen.isEmpty()) {
            findViewCached<NestedScrollView>(R.id.nsv_my_appointment).visibility = View.VISIBLE
            findViewCached<RecyclerView>(R.id.rv_fragment_my_appointment).visibility = View.GONE
        } else {
            findViewCached<NestedScrollView>(R.id.nsv_my_appointment).visibility = View.GONE
            findViewCached<RecyclerView>(R.id.rv_fragment_my_appointment).visibility = View.VISIBLE
            appointments.clear()
            appointments.addAll(myAppointmentBeen)
            findViewCached<RecyclerView>(R.id.rv_fragment_my_appointment).adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Errors are ignored and the screen stays as it was.
     */
    override fun showToast(msg: String) {}

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun initListener() {
        (findViewCached<RecyclerView>(R.id.rv_fragment_my_appointment).adapter as BaseQuickAdapter<*, *>).setOnItemChildClickListener(OnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_item_my_appointment_down) {
                // Status 2 leads to booking again; every other status opens the detail screen.
                if (appointments[position].status == 2) {
                    val hostActivity = activity!!
                    val isLogin = !TextUtils.isEmpty(AppApplication.userId)
                    // Started from the host activity, so the login result goes to that activity
                    // and not to this fragment.
                    if (!isLogin) hostActivity.startActivityForResult(Intent(hostActivity, LoginActivity::class.java), 10010)
                    if (isLogin) {
                        // Both calendar permissions are requested together; RxPermissions emits
                        // true only when all are granted.
                        RxPermissions(context as FragmentActivity).request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                        .subscribe(Consumer { permission ->
                            if (permission) {
                                // Reads the row and checks its status again after the permission
                                // reply, because a reload during the dialog can replace the list.
                                val item = appointments[position]
                                if (item.status == 2) {
                                    AppointmentPresenter(OnlineReminderCallback(this, item)).reAppointGame(item.id)
                                }
                            }
                        })
                    }
                } else {
                    // Needs a non-empty up_time that has a space between its date and time parts.
                    if (!TextUtils.isEmpty(appointments[position].up_time)) {
                        if (appointments[position].up_time.contains(" ")) {
                            // up_time is parsed as "yyyy-MM-dd HH:mm" in the default time zone and
                            // divided by 1000 to give epoch seconds; the part after the space,
                            // such as "18:30", is passed as the time text. Another format throws
                            // ParseException.
                            GameDetailActivity.launchWithDetails(activity!!, appointments[position].id, "1", (SimpleDateFormat("yyyy-MM-dd HH:mm").parse(appointments[position].up_time).time / 1000).toString(), appointments[position].up_time.split(" ")[1])
                        }
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the cache so lookups after the view is recreated search the new hierarchy.
        viewCache?.clear()
    }

    fun loadAppointments() {
        // When logged out, the empty state is shown and no request is sent.
        if (TextUtils.isEmpty(AppApplication.userId)) {
            findViewCached<NestedScrollView>(R.id.nsv_my_appointment).visibility = View.VISIBLE
            findViewCached<RecyclerView>(R.id.rv_fragment_my_appointment).visibility = View.GONE
        } else {
            // A new presenter is created for each load and handed to MyAppointmentCallback.
            val presenter = MyAppointmentPresenter(this)
            val uid = AppApplication.userId
            app.http.request.ApiRequest("/cdcloud/mycenter/my_appointment")
                    .addParam("uid", uid)
                    .execute(MyAppointmentCallback(presenter))
        }
    }

    private var viewCache: HashMap<Int, View>? = null

    // Looks up views in the fragment's root view and caches them by id
    fun <T : View?> findViewCached(viewId: Int): T {
        // Same id cache as in the other fragment; a missing view is not cached and comes back as
        // null.
        val cache = viewCache ?: hashMapOf<Int, View>().also { viewCache = it }
        var v = cache[viewId]
        if (v != null) return v as T
        v = view?.findViewById<T>(viewId)
        if (v != null) {
            cache[viewId] = v
        }
        return v as T
    }
}
