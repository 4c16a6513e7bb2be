/*
 * Binds VoucherMyBean.ListsDTO items into list_item_voucher_my rows, showing the money text and a
 * name line. The name line is a fixed Chinese label followed by the game name. Each bind also
 * gives the row a new VoucherMyClickListener that holds this adapter and the row's item.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.VoucherMyBean;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import common.util.ActivityUtils;

public final class VoucherMyAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        VoucherMyBean.ListsDTO item = (VoucherMyBean.ListsDTO) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView textView = holder.itemView.findViewById(R.id.tv_item_voucher_my_money);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_item_voucher_my_money");
        // The money field is shown exactly as stored, with no formatting.
        textView.setText(item.getMoney());
        TextView nameText = holder.itemView.findViewById(R.id.tv_item_voucher_my_name);
        // The label is handed to ActivityUtils.newStringBuilder, and the game name is appended
        // after it to form the text shown.
        nameText.setText(ActivityUtils.newStringBuilder(nameText, "holder.itemView.tv_item_voucher_my_name", "适用游戏: ").append(item.getGamename()).toString());
        // The listener is replaced on every bind so that a reused holder acts on this row's
        // voucher.
        holder.itemView.setOnClickListener(new VoucherMyClickListener(this, item));
    }

    public VoucherMyAdapter(List<VoucherMyBean.ListsDTO> list) {
        super(R.layout.list_item_voucher_my, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }
}
