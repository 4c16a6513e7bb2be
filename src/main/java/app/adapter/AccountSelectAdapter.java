/*
 * Binds each account record to a selectable row that shows its nickname, a check state and a
 * cumulative recharge amount. Every row also gets a click listener built from this adapter and the
 * row's holder.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.AccountListBean;

import java.util.List;

public final class AccountSelectAdapter extends BaseQuickAdapter<AccountListBean, BaseViewHolder> {
    public AccountSelectAdapter(List<AccountListBean> list) {
        super(R.layout.list_item_account_select, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, AccountListBean accountListBean) {
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_account_select_name);
        textView.setText(accountListBean.getNickname());
        TextView checkText = baseViewHolder.itemView.findViewById(R.id.tv_item_account_select_cb);
        // The selected state is written on every bind, so a recycled row never keeps the previous
        // account's check mark.
        checkText.setSelected(accountListBean.isSelect());
        TextView rechargeText = baseViewHolder.itemView.findViewById(R.id.tv_item_account_select_num);
        // Reads as "total recharged … yuan", so a hint of 100 renders as 累计充值100元.
        rechargeText.setText(new StringBuilder("累计充值").append(accountListBean.getHint()).append("元").toString());
        baseViewHolder.itemView.setOnClickListener(new SelectItemListener(this, baseViewHolder));
    }
}
