/*
 * Binds each purchasable special card: its name, two coin lines built from first_jinbi and
 * second_jinbi, the price, and the selected state of the check view. It also shows a label only on
 * the last card and picks a background from the card's days. No click handler is set here, so
 * selection changes come from outside this adapter.
 */
package app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.SpecialCardListBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class SpecialCardAdapter extends BaseQuickAdapter {
    /**
     * The raw data list must hold SpecialCardListBean.CDTO, or the cast throws.
     */
    @Override
    public void convert(BaseViewHolder holder, Object object) {
        SpecialCardListBean.CDTO item = (SpecialCardListBean.CDTO) object;
        TextView view = (TextView) holder.itemView.findViewById(R.id.tv_item_special_buy_title);
        view.setText(item.getCard_name());
        view = (TextView) holder.itemView.findViewById(R.id.tv_item_special_card_list_buy_1);
        // For example, first_jinbi 100 gives "开卡当天自动发放100金币", and second_jinbi 10 gives
        // "每天可领10金币".
        view.setText((new StringBuilder("开卡当天自动发放")).append(item.getFirst_jinbi()).append("金币").toString());
        view = (TextView) holder.itemView.findViewById(R.id.tv_item_special_card_list_buy_2);
        view.setText((new StringBuilder("每天可领")).append(item.getSecond_jinbi()).append("金币").toString());
        view = (TextView) holder.itemView.findViewById(R.id.tv_item_special_buy_price);
        view.setText(item.getPrice());
        view = (TextView) holder.itemView.findViewById(R.id.tv_item_special_card_buy_cb);
        view.setSelected(item.isSelect());
        // the label is only shown on the last card
        if (holder.getLayoutPosition() == this.getData().size() - 1) {
            view = (TextView) holder.itemView.findViewById(R.id.tv_item_special_card_buy_lab);
            // Both branches set the label because recycled rows keep their previous visibility.
            view.setVisibility(View.VISIBLE);
        } else {
            view = (TextView) holder.itemView.findViewById(R.id.tv_item_special_card_buy_lab);
            view.setVisibility(View.GONE);
        }

        // areEqual is null-safe, so a null days value matches neither case. Days of "7" or "30"
        // select one of two backgrounds, and any other value leaves the background as it was.
        if (Intrinsics.areEqual(item.getDays(), "7")) {
            ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_special_card_list_buy)).setBackgroundResource(R.mipmap.bg_card_zk);
        } else if (Intrinsics.areEqual(item.getDays(), "30")) {
            ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_special_card_list_buy)).setBackgroundResource(R.mipmap.bg_card_yk);
        }

    }

    public SpecialCardAdapter(List<SpecialCardListBean.CDTO> data) {
        super(R.layout.list_item_special_card_buy, data);
    }
}
