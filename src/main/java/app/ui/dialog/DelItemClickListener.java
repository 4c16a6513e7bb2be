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
        // The delete callback runs before U0. If it throws, U0 is skipped.
        dialog.getOnItemDelListener().onItemDel();
        dialog.dismiss();
    }
}
