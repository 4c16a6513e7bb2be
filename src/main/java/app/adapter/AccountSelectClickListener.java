/*
 * Handles a tap on an account-recycle row's select view by opening an AccountSelectDialog over the
 * bean's xiaohao data. When an account is picked there, it starts AccountRecycleInputActivity. The
 * intent combines the row bean captured at construction with the picked AccountListBean, so the
 * row's gid travels with the chosen account's username and id.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.AccountListBean;
import com.elmefen.btbox.bean.AccountRecycleBean;
import com.elmefen.btbox.ui.activity.AccountRecycleInputActivity;
import com.elmefen.btbox.view.dialog.AccountSelectDialog;

import com.lxj.xpopup.core.PopupInfo;

public final class AccountSelectClickListener implements View.OnClickListener {
    /**
     * 绑定数据
     */
    public final AccountRecycleBean bean;

    public final AccountRecycleAdapter adapter;

    public AccountSelectClickListener(AccountRecycleAdapter accountRecycleAdapter, AccountRecycleBean accountRecycleBean) {
        adapter = accountRecycleAdapter;
        bean = accountRecycleBean;
    }

    @Override
    public final void onClick(View v) {
        adapter.getContext();

        AccountSelectDialog.AccountSelectListener listener = new AccountSelectDialog.AccountSelectListener() {
            @Override
            public void onAccountSelected(AccountListBean accountListBean) {
                // The extras come from two sources: gid from the row bean fixed when the listener
                // was built, and game_username and accountId from the account the dialog hands
                // back.
                Context context = adapter.getContext();
                String gid = bean.getGid();
                String gameUsername = accountListBean.getUsername();
                String accountId = accountListBean.getId();
                Intent intent = new Intent(context, AccountRecycleInputActivity.class);
                intent.putExtra("gid", gid);
                intent.putExtra("game_username", gameUsername);
                intent.putExtra("accountId", accountId);
                context.startActivity(intent);
            }
        };
        PopupInfo popupOptions = new PopupInfo();
        popupOptions.navigationBarColor = adapter.getContext().getResources().getColor(R.color.black);
        popupOptions.isDismissOnTouchOutside = Boolean.TRUE;
        popupOptions.isDismissOnBackPressed = Boolean.TRUE;
        BasePopupView basePopupView = new AccountSelectDialog(adapter.getContext(),bean.getXiaohao(), listener);

        // popupInfo is replaced before show() so that this dialog uses the black navigation bar
        // and closes on an outside touch or a back press.
        basePopupView.popupInfo = popupOptions;
        basePopupView.show();
    }
}
