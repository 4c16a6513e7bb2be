/*
 * Binds voucher purchase history rows from ListsDTO items: the voucher amount, the game the
 * voucher is restricted to, and the gold coins spent. Each value is shown by appending a fixed
 * suffix to one of the item's fields. Implementing LoadMoreModule turns on the list library's
 * load-more paging for this adapter.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.VoucherHistoryBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public final class VoucherHistoryAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public VoucherHistoryAdapter(List<VoucherHistoryBean.ListsDTO> data) {
        super(R.layout.list_item_voucher_history, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // With get_djq 10 and pay_coin 100 the rows read "10元代金券" and "-100金币"; a null field is
        // printed as the text null.
        VoucherHistoryBean.ListsDTO item1 = (VoucherHistoryBean.ListsDTO) item;
        ((TextView) holder.itemView.findViewById(R.id.tv_item_voucher_history_title)).setText(new StringBuilder()
                .append(item1.getGet_djq())
                .append("元代金券")
                .toString());

        ((TextView) holder.itemView.findViewById(R.id.tv_item_voucher_history_type)).setText(new StringBuilder()
                .append(item1.getGamename())
                .append("专用券")
                .toString());

        ((TextView) holder.itemView.findViewById(R.id.tv_item_voucher_history_gold)).setText(new StringBuilder()
                .append("-")
                .append(item1.getPay_coin())
                .append("金币")
                .toString());

    }

}
