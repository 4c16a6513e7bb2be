package app.ui.dialog;

import android.view.View;

import com.elmefen.btbox.view.dialog.DelItemDialog;

public final class DelItemClickListener implements View.OnClickListener {
    public final DelItemDialog dialog;

    public DelItemClickListener(DelItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The delete callback runs before dismiss(). If it throws, dismiss() is skipped.
        dialog.getOnItemDelListener().onItemDel();
        dialog.dismiss();
    }
}
