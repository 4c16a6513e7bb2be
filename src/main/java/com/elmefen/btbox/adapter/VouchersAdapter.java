/*
 * Shows each voucher record as an item_stock_record row with its game name and its money amount in
 * the stock_number view.
 */
package com.elmefen.btbox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.VoucherResult;

import java.util.List;

public class VouchersAdapter extends BaseQuickAdapter<VoucherResult.CBean.ListsBean, BaseViewHolder> {
    public VouchersAdapter(List<VoucherResult.CBean.ListsBean> list) {
        super(R.layout.item_stock_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherResult.CBean.ListsBean item) {
        helper.setText(R.id.item_gamename, item.getGamename());
        helper.setText(R.id.stock_number, item.getMoney());
    }
}
