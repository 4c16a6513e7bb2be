/*
 * Handles clicks for a LuckyResultDialog; modes 0 and 1 both just close the dialog, and any other
 * mode throws NullPointerException.
 */
package unnamed;

import android.view.View;

import com.elmefen.btbox.view.dialog.LuckyResultDialog;

public final class LuckyResultClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        // Mode is fixed at construction, so the branch taken never changes for a given listener.
        switch (this.mode) {
            case 0:
                ((LuckyResultDialog) this.dialog).dismiss();
                return;
            case 1:
                ((LuckyResultDialog) this.dialog).dismiss();
                return;
            default:
                throw null;
        }
    }

    public LuckyResultClickListener(int mode, Object dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
