/*
 * Handles the picture choice dialog. Actions 0 and 1 open ImagePickerHelper's crop picker on the
 * dialog's host activity and differ only in the final boolean flag. Action 2 only closes the
 * dialog.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.image.ImagePickerHelper
import com.elmefen.btbox.view.dialog.PicSelectDialog

class PicSelectClickListener(action: Int, owner: Any) : View.OnClickListener {
    val action: Int
    val owner: Any
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The dialog's context must be a FragmentActivity or this cast throws. The dialog
                // is dismissed only after the picker call returns.
                ImagePickerHelper.openCropPicker(
                    (owner as PicSelectDialog).context as FragmentActivity,
                    50,
                    50,
                    100,
                    100,
                    true
                )
                (owner as PicSelectDialog).dismiss()
            }
            1 -> {
                ImagePickerHelper.openCropPicker(
                    (owner as PicSelectDialog).context as FragmentActivity,
                    50,
                    50,
                    100,
                    100,
                    false
                )
                (owner as PicSelectDialog).dismiss()
            }
            2 -> (owner as PicSelectDialog).dismiss()
            else -> throw NullPointerException()
        }
    }

    init
    {
        this.action = action
        this.owner = owner
    }
}
