/*
 * Binds each invitee entry to a list_item_invite_person row, showing its d_name and create_time
 * strings exactly as returned, with no parsing, formatting or click handling.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.InvitePersonBean;

import java.util.List;

public final class InvitePersonAdapter extends BaseQuickAdapter<InvitePersonBean.ListsDTO, BaseViewHolder> {
    public InvitePersonAdapter(List<InvitePersonBean.ListsDTO> list) {
        super(R.layout.list_item_invite_person, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, InvitePersonBean.ListsDTO item) {
        TextView nameView = (TextView) holder.itemView.findViewById(R.id.tv_item_invite_person_name);
        nameView.setText(item.getD_name());
        TextView timeView = (TextView) holder.itemView.findViewById(R.id.tv_item_invite_person_time);
        // No conversion is done, so whatever format create_time arrives in is what the user sees.
        timeView.setText(item.getCreate_time());
    }
}
