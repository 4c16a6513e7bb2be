package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.VoucherMyBean;

import java.util.List;

/**
 * Binds one voucher row with its amount, its game and a click handler.
 */
public final class VoucherMyAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        VoucherMyBean.ListsDTO item = (VoucherMyBean.ListsDTO) obj;
        m0.k.c.g.e(holder, "holder");
        m0.k.c.g.e(item, "item");
        View itemView = holder.itemView;
        m0.k.c.g.b(itemView, "holder.itemView");
        TextView textView = (TextView) itemView.findViewById(R.id.tv_item_voucher_my_money);
        m0.k.c.g.b(textView, "holder.itemView.tv_item_voucher_my_money");
        textView.setText(item.getMoney());
        View itemView2 = holder.itemView;
        m0.k.c.g.b(itemView2, "holder.itemView");
        TextView textView2 = (TextView) itemView2.findViewById(R.id.tv_item_voucher_my_name);
        // The game line is the fixed label "适用游戏: " followed by the game name.
        textView2.setText(b.d.a.a.a.l(textView2, "holder.itemView.tv_item_voucher_my_name", "适用游戏: ").append(item.getGamename()).toString());
        // A fresh listener per bind keeps the click tied to the item now shown in this recycled
        // view.
        holder.itemView.setOnClickListener(new VoucherMyClickListener(this, item));
    }

    public VoucherMyAdapter(List<VoucherMyBean.ListsDTO> list) {
        super(R.layout.list_item_voucher_my, list);
        m0.k.c.g.e(list, "data");
    }
}
