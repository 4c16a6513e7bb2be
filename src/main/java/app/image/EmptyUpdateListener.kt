/*
 * An update-dialog listener whose cancel callback ignores the result and does nothing.
 */
package app.image

import com.vector.update_app.UpdateAppBean
import com.vector.update_app.listener.IUpdateDialogFragmentListener

internal object EmptyUpdateListener : IUpdateDialogFragmentListener {
    override fun onUpdateNotifyDialogCancel(result: UpdateAppBean?) {
    }
}
