/*
 * Binds each AccountRecycleBean to a list_item_account_list row, showing the game picture and
 * name. It gives the row's select view an AccountSelectClickListener that holds this adapter and
 * the row's bean, and a tap on that view opens the account picker.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.AccountRecycleBean;

import java.util.List;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 账号回收Adapter
 */
public final class AccountRecycleAdapter extends BaseQuickAdapter {

    public AccountRecycleAdapter(List<AccountRecycleBean> data) {
        super(R.layout.list_item_account_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        // The raw BaseQuickAdapter passes rows as Object, so this cast relies on the constructor
        // only ever receiving a List of AccountRecycleBean.
        AccountRecycleBean item = (AccountRecycleBean) obj;
        Context context = getContext();
        String pic1 = item.getPic1();
        View itemView = holder.itemView;
        ImageLoader.loadTransformedImage(context, pic1, (ImageView) itemView.findViewById(R.id.iv_item_account_list_pic), 10, R.mipmap.default_img);

        View view = holder.itemView;
        TextView textView = (TextView) view.findViewById(R.id.tv_item_account_list_name);
        textView.setText(item.getGamename());

        ((TextView) holder.itemView.findViewById(R.id.tv_item_account_list_select)).setOnClickListener(new AccountSelectClickListener(this, item));
    }
}
