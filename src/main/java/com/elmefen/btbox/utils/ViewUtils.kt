/*
 * Tests whether screen coordinates fall inside a view's on-screen bounds.
 */
package com.elmefen.btbox.utils

import android.view.View

object ViewUtils {
    /**
     * 判断触摸点是否位于某View内
     *
     * @return true：位于某View内 false：不位于某View内
     */
    fun isTouchPointInView(view: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        // Measured sizes are used, and every edge is inclusive, so x equal to right counts as
        // inside.
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y >= top && y <= bottom && x >= left && x <= right
    }

}
