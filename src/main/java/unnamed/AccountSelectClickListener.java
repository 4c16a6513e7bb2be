/*
 * Handles clicks for an AccountSelectDialog, with mode choosing the action: mode 0 closes the
 * dialog, and mode 1 passes the selected account to the dialog's listener and then closes it. Any
 * other mode throws NullPointerException when clicked.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.elmefen.btbox.bean.AccountListBean;
import com.elmefen.btbox.view.dialog.AccountSelectDialog;

public final class AccountSelectClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        // 0: dismiss, 1: report the selected account and dismiss
        switch (this.mode) {
            case 0:
                ((AccountSelectDialog) this.dialog).dismiss();
                return;
            case 1:
                AccountListBean account = ((AccountSelectDialog) this.dialog).getSelectedAccount();
                // With no account selected, a toast is shown and the dialog stays open so another
                // account can be picked.
                if (account == null) {
                    Toast.makeText(((AccountSelectDialog) this.dialog).getContext(), "请选择一个小号", Toast.LENGTH_SHORT).show();
                } else {
                    ((AccountSelectDialog) this.dialog).getOnAccountSelectListener().onAccountSelected(account);
                    ((AccountSelectDialog) this.dialog).dismiss();
                }
                return;
            default:
                throw null;
        }
    }

    public AccountSelectClickListener(int mode, Object dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
