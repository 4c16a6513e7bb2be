/*
 * Shows each gold record as "+N金币" with its time formatted as "yyyy-MM-dd HH:mm:ss".
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.GoldRecordBean;

import java.text.SimpleDateFormat;
import java.util.List;

public final class GoldRecordAdapter extends BaseQuickAdapter<GoldRecordBean.ListDTO, BaseViewHolder> {

    public GoldRecordAdapter(List<GoldRecordBean.ListDTO> data) {
        super(R.layout.list_item_gold_record, data);
    }

    /**
     * getTime holds epoch seconds as a string and is multiplied by 1000 to get milliseconds, e.g.
     * "60" becomes 60000 ms. A null or non-numeric value throws NumberFormatException. The date is
     * formatted in the device's default time zone.
     */
    @Override
    public void convert(BaseViewHolder holder, GoldRecordBean.ListDTO item) {
        ((TextView) holder.itemView.findViewById(R.id.tv_item_gold_record_num)).setText("+" + item.getNumber() + "金币");
        ((TextView) holder.itemView.findViewById(R.id.tv_item_gold_record_time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(Long.parseLong(item.getTime()) * 1000));
    }
}
