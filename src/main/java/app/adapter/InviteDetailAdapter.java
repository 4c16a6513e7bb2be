/*
 * Binds each invite detail record to a row with one text view per field: a name, a type, a paid
 * amount and the reward earned in platform coins.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.InviteDetailBean;

import java.util.List;

public final class InviteDetailAdapter extends BaseQuickAdapter<InviteDetailBean.ListsDTO, BaseViewHolder> {
    public InviteDetailAdapter(List<InviteDetailBean.ListsDTO> list) {
        super(R.layout.list_item_invite_detail, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, InviteDetailBean.ListsDTO listsDTO) {
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_invite_detail_no);
        textView.setText(listsDTO.getD_name());
        TextView typeText = baseViewHolder.itemView.findViewById(R.id.tv_item_invite_detail_type);
        typeText.setText(listsDTO.getType());
        TextView moneyText = baseViewHolder.itemView.findViewById(R.id.tv_item_invite_detail_money);
        // The paid amount is shown as returned, with no unit, while the reward below gets the 平台币
        // (platform coin) suffix.
        moneyText.setText(listsDTO.getPaymoney());
        TextView rewardText = baseViewHolder.itemView.findViewById(R.id.tv_item_invite_detail_num);
        // The money value is appended to an empty builder, so a value of 5 renders as 5平台币.
        rewardText.setText(new StringBuilder().append(listsDTO.getMoney()).append("平台币").toString());
    }
}
