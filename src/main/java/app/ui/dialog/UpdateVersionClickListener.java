/*
 * Forwards each click on its view to the dialog's onUpdateVersionListener as onUpdateRequested().
 * With no listener set the click does nothing, and this listener never dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

import com.elmefen.btbox.view.dialog.UpdateVersionDialog;

public final class UpdateVersionClickListener implements View.OnClickListener {
    public final UpdateVersionDialog dialog;

    public UpdateVersionClickListener(UpdateVersionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.onUpdateVersionListener != null) {
            this.dialog.onUpdateVersionListener.onUpdateRequested();
        }
    }
}
