/*
 * Handles the buttons of a StringSelectDialog: mode 0 closes it, and mode 1 reports the chosen
 * entry to the dialog's listener and then closes it; other modes throw NullPointerException.
 */
package unnamed;

import android.view.View;

import com.elmefen.btbox.view.dialog.StringSelectDialog;

public final class StringSelectClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        // 0: dismiss, 1: report the selected entry and dismiss
        switch (this.mode) {
            case 0:
                ((StringSelectDialog) this.dialog).dismiss();
                return;
            case 1:
                ((StringSelectDialog) this.dialog).getOnItemSelectedListener().onStringSelected((String) ((StringSelectDialog) this.dialog).getDataList().get(((StringSelectDialog) this.dialog).selectedIndex));
                ((StringSelectDialog) this.dialog).dismiss();
                return;
            default:
                throw null;
        }
    }

    public StringSelectClickListener(int mode, Object dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
