/*
 * A single stateless click listener that posts EventChangeMainHallEvent(1, 0) on the default
 * EventBus, whatever view was clicked.
 */
package com.elmefen.btbox.adapter

import android.view.View
import com.elmefen.btbox.bean.EventChangeMainHallEvent
import org.greenrobot.eventbus.EventBus

internal object CommandListAdapterConvert7 : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(EventChangeMainHallEvent(1, 0))
    }
}
