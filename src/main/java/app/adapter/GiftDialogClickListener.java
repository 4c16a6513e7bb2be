/*
 * Shows a gift-pack dialog when a MyLbAdapter row is tapped. It builds an XPopup PopupInfo with a
 * black navigation bar that dismisses on an outside touch or a back press, attaches it to a new
 * MyLBDialog for the item, and shows it.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyLbBean;
import com.elmefen.btbox.view.dialog.MyLBDialog;

public final class GiftDialogClickListener implements View.OnClickListener {


    public final MyLbAdapter adapter;
    public final MyLbBean.ListsDTO item;

    @Override
    public final void onClick(View it) {
        Context context = adapter.getContext();
        com.lxj.xpopup.core.PopupInfo popupOption = new com.lxj.xpopup.core.PopupInfo();
        popupOption.navigationBarColor = context.getResources().getColor(R.color.black);
        popupOption.isDismissOnTouchOutside = Boolean.TRUE;
        popupOption.isDismissOnBackPressed = Boolean.TRUE;
        BasePopupView popup = new MyLBDialog(context, item);
        // The options are assigned before show, so they are in place when the popup is displayed.
        popup.popupInfo = popupOption;
        popup.show();

    }

    public GiftDialogClickListener(MyLbAdapter adapter, MyLbBean.ListsDTO item) {
        this.adapter = adapter;
        this.item = item;
    }
}
