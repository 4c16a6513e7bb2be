package unnamed;

import android.view.View;

import com.elmefen.btbox.view.dialog.SexDialog;

/**
 * Mode 0 reports selectedIndex to the listener and then calls dismiss(). Mode 1 only calls
 * dismiss(). Any other mode throws a NullPointerException on click.
 */
public final class SexPickClickListener implements View.OnClickListener {
    public final int mode;
    public final Object dialog;

    public SexPickClickListener(int i, Object obj) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            SexDialog sexDialog = (SexDialog) this.dialog;
            SexDialog.OnSexItemSelectedListener onSexItemSelectedListener = sexDialog.sexItemSelectedListener;
            // Without a listener, the selection is dropped, but dismiss() is still called.
            if (onSexItemSelectedListener != null) {
                onSexItemSelectedListener.onSexSelected(sexDialog.selectedIndex);
            }
            ((SexDialog) this.dialog).dismiss();
        } else if (i == 1) {
            ((SexDialog) this.dialog).dismiss();
        } else {
            throw null;
        }
    }
}
