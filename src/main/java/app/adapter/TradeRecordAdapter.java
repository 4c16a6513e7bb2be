/*
 * Binds trade-record entries to rows that show status text, a rounded image, game name, title,
 * time and price, then decides which action views are visible from the entry's status string. The
 * modify label and the whole row each get a TradeRecordClickListener, told apart by its first
 * argument. The tip label gets a TradeUseClickListener. The down label is registered as a
 * child-click view in the constructor, so its taps go through the base adapter's item-child click
 * listener rather than a listener set in convert.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.TradeRecordBean;

import java.util.List;

import app.image.ImageLoader;
import unnamed.TradeRecordClickListener;

public final class TradeRecordAdapter extends BaseQuickAdapter {
    public TradeRecordAdapter(List<TradeRecordBean.ListsDTO> data) {
        super(R.layout.list_item_trade_record, data);
        // Done once per adapter; taps on this view id in any row are reported through the
        // adapter's item-child click listener.
        addChildClickViewIds(R.id.tv_item_trade_record_down);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        TradeRecordBean.ListsDTO listsDTO = (TradeRecordBean.ListsDTO) obj;
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_state);
        textView.setText(listsDTO.getStatus_str());
        Context context = getContext();
        String pic = listsDTO.getPic();
        View itemView = baseViewHolder.itemView;
        ImageView imageView = itemView.findViewById(R.id.iv_item_trade_record_pic);
        // The image is loaded with a radius value of 10 and falls back to the default_img
        // placeholder.
        ImageLoader.loadRoundedImage(context, pic, imageView, 10, R.mipmap.default_img);
        TextView nameText = baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_name);
        nameText.setText(listsDTO.getGamename());
        TextView contentText = baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_content);
        contentText.setText(listsDTO.getTitle());
        TextView timeText = baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_time);
        timeText.setText(listsDTO.getTime());
        TextView priceText = baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_price);
        priceText.setText(listsDTO.getPrices());
        // Status table: "-2" shows modify only; "-1" shows modify and down plus the auditing
        // remark in the type label; "0" shows modify and down; "1" shows down only; "2" or "3"
        // show the tip only. Calling equals on the literal means a null status matches no branch
        // instead of throwing, and with any unmatched status the four views keep their current
        // visibility.
        if ("-2".equals(listsDTO.getStatus())) {
            TextView modifyText = baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_modify);
            modifyText.setVisibility(View.VISIBLE);
            TextView downText = baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_down);
            downText.setVisibility(View.GONE);
            baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_tip).setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the type label's space in the layout, so the row
            // does not shift between statuses; only "-1" makes it visible.
            baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_type).setVisibility(View.INVISIBLE);
        } else if ("-1".equals(listsDTO.getStatus())) {
            TextView modifyText = baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_modify);
            modifyText.setVisibility(View.VISIBLE);
            TextView downText = baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_down);
            downText.setVisibility(View.VISIBLE);
            TextView tipText = baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_tip);
            tipText.setVisibility(View.GONE);
            // With remark "late", the label reads "（late）" in full-width brackets; a null remark
            // is concatenated as "null".
            baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_type).setVisibility(View.VISIBLE);
            ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_type)).setText("（" + listsDTO.getAuditing_remark() + "）");
        } else if ("0".equals(listsDTO.getStatus())) {
            baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_modify).setVisibility(View.VISIBLE);
            baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_down).setVisibility(View.VISIBLE);
            baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_tip).setVisibility(View.GONE);
            baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_type).setVisibility(View.INVISIBLE);
        } else if ("1".equals(listsDTO.getStatus())) {
            baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_modify).setVisibility(View.GONE);
            baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_down).setVisibility(View.VISIBLE);
            baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_tip).setVisibility(View.GONE);
            baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_type).setVisibility(View.INVISIBLE);
        } else if ("2".equals(listsDTO.getStatus()) || "3".equals(listsDTO.getStatus())) {
            baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_modify).setVisibility(View.GONE);
            TextView downText = baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_down);
            downText.setVisibility(View.GONE);
            // Only statuses "2" and "3" show the tip; every other matched branch hides it.
            baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_tip).setVisibility(View.VISIBLE);
            baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_type).setVisibility(View.INVISIBLE);
        }
        ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_modify)).setOnClickListener(new TradeRecordClickListener(0, this, listsDTO));
        // Listeners are rebuilt on every bind so each holds the entry this row shows now; the row
        // uses argument 1 while the modify label uses 0.
        baseViewHolder.itemView.setOnClickListener(new TradeRecordClickListener(1, this, listsDTO));
        ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_trade_record_tip)).setOnClickListener(new TradeUseClickListener(this));
    }
}
