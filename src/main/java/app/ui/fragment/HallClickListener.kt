/*
 * Handles clicks on HallFragment's header buttons, where which selects the action: 0 opens search,
 * 1 opens the download list and 2 opens messages. Each branch casts host to HallFragment and needs
 * that fragment to be attached to an activity.
 */
package app.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.ui.activity.LoginActivity
import com.elmefen.btbox.ui.activity.MsgActivity
import com.elmefen.btbox.ui.activity.MyDownloadActivity
import com.elmefen.btbox.ui.activity.SearchActivity

internal class HallClickListener(val which: Int, val host: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (which) {
            0 -> (host as HallFragment).activity!!.run {
                startActivity(Intent(this, SearchActivity::class.java))
            }
            1 -> (host as HallFragment).activity!!.run {
                startActivity(Intent(this, MyDownloadActivity::class.java))
            }
            2 -> (host as HallFragment).activity!!.run {
                var jump = true
                // Without a token, the login screen opens for a result with request code 10010 and
                // the message screen is skipped.
                if (TextUtils.isEmpty(AppApplication.token)) {
                    startActivityForResult(Intent(this, LoginActivity::class.java), 10010)
                    jump = false
                }
                if (jump) startActivity(Intent(this, MsgActivity::class.java))
            }
            else -> throw NullPointerException()
        }
    }

}
