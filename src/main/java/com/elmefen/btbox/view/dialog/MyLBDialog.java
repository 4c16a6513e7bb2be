/*
 * Centered popup with the details of one list entry. onCreate writes the item's name, time,
 * excerpt and card text into four text views. It then attaches cancel and copy listeners:
 * instances tagged 0 and 1 that each hold this dialog. The item must be set and non-null before
 * onCreate, because its getters are called unguarded, and a later setItem does not refresh text
 * that is already written.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyLbBean;

import java.util.HashMap;

import unnamed.CardCopyClickListener;

public final class MyLBDialog extends CenterPopupView {

    public HashMap viewCache;

    public MyLbBean.ListsDTO item;

    public MyLBDialog(Context context, MyLbBean.ListsDTO item) {

        super(context);
        this.item = item;
    }

    /**
     * Caches views by id in a map created on first use. A null result is stored but retried on the
     * next call, because a null entry counts as a miss.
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
        return R.layout.dialog_my_lb;
    }

    public final MyLbBean.ListsDTO getItem() {
        return this.item;
    }

    @Override
    public void onCreate() {
        TextView tv_dialog_my_lb_title = (TextView) findCachedView(R.id.tv_dialog_my_lb_title);
        tv_dialog_my_lb_title.setText(this.item.getName());
        TextView tv_dialog_my_lb_time = (TextView) findCachedView(R.id.tv_dialog_my_lb_time);
        tv_dialog_my_lb_time.setText(this.item.getTime());
        TextView tv_dialog_my_lb_content = (TextView) findCachedView(R.id.tv_dialog_my_lb_content);
        tv_dialog_my_lb_content.setText(this.item.getExcerpt());
        TextView tv_dialog_my_lb_use = (TextView) findCachedView(R.id.tv_dialog_my_lb_use);
        tv_dialog_my_lb_use.setText(this.item.getCard_context());
        ((TextView) findCachedView(R.id.tv_dialog_my_lb_cancel)).setOnClickListener(new CardCopyClickListener(0, this));
        ((TextView) findCachedView(R.id.tv_dialog_my_lb_copy)).setOnClickListener(new CardCopyClickListener(1, this));
    }

    public final void setItem(MyLbBean.ListsDTO listsDTO) {
        this.item = listsDTO;
    }
}
