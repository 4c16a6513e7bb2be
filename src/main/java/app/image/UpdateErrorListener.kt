/*
 * Exception handler for the update library that only prints stack traces.
 */
package app.image

import com.vector.update_app.listener.ExceptionHandler

internal object UpdateErrorListener : ExceptionHandler {
    override fun onException(e: Exception) {
        e.printStackTrace()
    }
}
