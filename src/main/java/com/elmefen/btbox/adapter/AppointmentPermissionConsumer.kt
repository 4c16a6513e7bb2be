/*
 * Takes the combined calendar-permission result and only on true passes the listener's item to its
 * adapter's clickItem.
 */
package com.elmefen.btbox.adapter

import io.reactivex.functions.Consumer

internal class AppointmentPermissionConsumer<T>(
    private val listener: AppointmentClickListener
) : Consumer<Boolean> {
    override fun accept(aBoolean: Boolean) {
        if (aBoolean) {
            listener.adapter.clickItem(listener.item)
        }
    }

}
