/*
 * Handles the two buttons of a PrivacyDialog: mode 0 reports disagreement and mode 1 agreement to
 * the dialog's listener, then closes the dialog. Other modes throw NullPointerException.
 */
package unnamed;

import android.view.View;

import com.elmefen.btbox.view.dialog.PrivacyDialog;

public final class PrivacyClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // With no listener set, neither mode does anything and the dialog stays open; when
                // a listener is set, it is called before dismiss.
                if (((PrivacyDialog) this.dialog).getOnPrivacyClickListener() != null) {
                    ((PrivacyDialog) this.dialog).getOnPrivacyClickListener().onDisagree();
                    ((PrivacyDialog) this.dialog).dismiss();
                    return;
                }
                return;
            case 1:
                if (((PrivacyDialog) this.dialog).getOnPrivacyClickListener() != null) {
                    ((PrivacyDialog) this.dialog).getOnPrivacyClickListener().onAgree();
                    ((PrivacyDialog) this.dialog).dismiss();
                }
                return;
            default:
                throw null;
        }
    }

    public PrivacyClickListener(int mode, Object dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
