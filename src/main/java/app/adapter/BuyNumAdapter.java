/*
 * Binds a list of BuyNumBean items to rows that each show one number label, highlights the label
 * through its selected state, and hands label taps to a SelectClickListener built from this
 * adapter and the row's holder. A public listener field typed by the nested one-method
 * OnBuyNumSelectListener interface is exposed on the adapter for callers to set.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.BuyNumBean;

import java.util.List;

public final class BuyNumAdapter extends BaseQuickAdapter {
    public BuyNumAdapter.OnBuyNumSelectListener listener;

    public BuyNumAdapter(List<BuyNumBean> data) {
        super(R.layout.list_item_olg_buy_num, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        BuyNumBean buyNumBean = (BuyNumBean) obj;
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_olg_buy_num);
        textView.setText(buyNumBean.getNum());
        TextView numTextForSelected = baseViewHolder.itemView.findViewById(R.id.tv_item_olg_buy_num);
        // The selected state is written on every bind, so a recycled row never keeps the highlight
        // of the item it showed before.
        numTextForSelected.setSelected(buyNumBean.isSelected());
        ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_olg_buy_num)).setOnClickListener(new SelectClickListener(this, baseViewHolder));
    }

    public interface OnBuyNumSelectListener {
        void onSelect(int i);
    }
}
