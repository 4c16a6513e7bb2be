/*
 * Click handler for AccountRecycleInputActivity, picking its action by index.
 */
package com.elmefen.btbox.ui.activity

import android.view.View

import app.image.ImagePickerHelper

class InputClickListener(
    private val index: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val activity = target as AccountRecycleInputActivity
                activity.finish()
            }
            // Index 1 opens the image picker with the activity's picUrls and 9; after the cast,
            // target is smart-cast so picUrls can be read.
            1 -> ImagePickerHelper.openImagePicker(target as AccountRecycleInputActivity, target.picUrls, 9)
            else -> throw NullPointerException()
        }
    }
}
