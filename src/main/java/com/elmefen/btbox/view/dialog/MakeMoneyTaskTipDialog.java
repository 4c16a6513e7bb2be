/*
 * Centered tip popup for a money-making task. onCreate copies the bean's title and content into
 * two text views and makes the cancel text close the popup through a listener that holds this
 * dialog. The bean comes from the constructor and must be non-null when onCreate runs, because its
 * getters are called without a check. setMakeMoneyTaskBean changes what is shown only if it is
 * called before creation.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.MakeMoneyTipDismissListener;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MakeMoneyTaskBean;

import java.util.HashMap;

public final class MakeMoneyTaskTipDialog extends CenterPopupView {

    public HashMap viewCache;

    public MakeMoneyTaskBean makeMoneyTaskBean;

    public MakeMoneyTaskTipDialog(Context context, MakeMoneyTaskBean makeMoneyTaskBean) {

        super(context);
        this.makeMoneyTaskBean = makeMoneyTaskBean;
    }

    /**
     * Looks a view up once per id and keeps it in a map built on first use, so repeated calls skip
     * findViewById.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_make_money_task_tip;
    }

    public final MakeMoneyTaskBean getMakeMoneyTaskBean() {
        return this.makeMoneyTaskBean;
    }

    @Override
    public void onCreate() {
        TextView tv_dialog_task_tip_title = (TextView) findCachedView(R.id.tv_dialog_task_tip_title);
        tv_dialog_task_tip_title.setText(this.makeMoneyTaskBean.getTitle());
        TextView tv_dialog_task_tip_content = (TextView) findCachedView(R.id.tv_dialog_task_tip_content);
        tv_dialog_task_tip_content.setText(this.makeMoneyTaskBean.getContent());
        ((TextView) findCachedView(R.id.tv_dialog_task_tip_cancel)).setOnClickListener(new MakeMoneyTipDismissListener(this));
    }

    public final void setMakeMoneyTaskBean(MakeMoneyTaskBean makeMoneyTaskBean) {
        this.makeMoneyTaskBean = makeMoneyTaskBean;
    }
}
