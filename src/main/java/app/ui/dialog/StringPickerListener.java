/*
 * Keeps the dialog's selectedIndex equal to the wheel position last reported to this listener.
 * Only the position is used, not the selected data object.
 */
package app.ui.dialog;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elmefen.btbox.view.dialog.StringSelectDialog;

public final class StringPickerListener implements WheelPicker.OnItemSelectedListener {
    public final StringSelectDialog dialog;

    public StringPickerListener(StringSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(WheelPicker wheelPicker, Object data, int position) {
        dialog.selectedIndex = position;
    }
}
