/*
 * Stores each wheel selection's position in the dialog's selectedIndex, replacing the previous
 * value. The data object that was picked is ignored.
 */
package app.ui.dialog;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elmefen.btbox.view.dialog.SexDialog;

public final class SexPickerListener implements WheelPicker.OnItemSelectedListener {
    public final SexDialog dialog;

    public SexPickerListener(SexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(WheelPicker wheelPicker, Object data, int position) {
        dialog.selectedIndex = position;
    }
}
