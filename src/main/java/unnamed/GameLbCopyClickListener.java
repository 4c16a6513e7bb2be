package unnamed;

import android.view.View;
import android.widget.Toast;

import app.view.PayCallback;

import com.elmefen.btbox.view.dialog.GameLbGetDialog;

/**
 * Mode 0 calls dismiss() on the dialog. Mode 1 copies the dialog's code to the clipboard and
 * shows a toast. Other modes throw a NullPointerException.
 */
public final class GameLbCopyClickListener implements View.OnClickListener {
    public final int mode;
    public final Object dialog;

    public GameLbCopyClickListener(int i, Object obj) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            ((GameLbGetDialog) this.dialog).dismiss();
        } else if (i == 1) {
            PayCallback.AppUtils.copyToClipboard(((GameLbGetDialog) this.dialog).getContext(), ((GameLbGetDialog) this.dialog).getCode());
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(((GameLbGetDialog) this.dialog).getContext(), "复制成功", Toast.LENGTH_SHORT).show();
        } else {
            throw null;
        }
    }
}
