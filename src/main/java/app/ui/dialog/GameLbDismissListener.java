package app.ui.dialog;

import android.view.View;

import com.elmefen.btbox.view.dialog.GameLbDialog;

/**
 * Click listener that sends every click on its view to the dialog's dismiss().
 */
public final class GameLbDismissListener implements View.OnClickListener {
    public final GameLbDialog dialog;

    public GameLbDismissListener(GameLbDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
