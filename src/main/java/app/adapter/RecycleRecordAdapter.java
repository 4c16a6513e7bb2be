/*
 * Binds recycle-record rows. Each RecycleRecordBean.ListsDTO fills the picture, time, name,
 * description, nickname and price views, and its status string then decides which of the down,
 * modify and sh action views and the state label are visible. The constructor registers the three
 * action views for child clicks, so taps on them go to the item-child click listener the owner
 * sets on this adapter rather than being handled here.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.RecycleRecordBean;

import java.util.List;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 回收记录Adapter
 */
public final class RecycleRecordAdapter extends BaseQuickAdapter {

    public RecycleRecordAdapter(List<RecycleRecordBean.ListsDTO> data) {
        super(R.layout.list_item__account_recycle_record, data);
        // Only these three ids report child clicks; the state label and the rest of the row do
        // not.
        addChildClickViewIds(R.id.tv_item_account_recycle_record_down, R.id.tv_item_account_recycle_record_modify,
                R.id.tv_item_account_recycle_record_sh);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        RecycleRecordBean.ListsDTO item = (RecycleRecordBean.ListsDTO) obj;
        Context context = getContext();
        String gamepic = item.getGamepic();
        View itemView = holder.itemView;
        ImageLoader.loadTransformedImage(context, gamepic, (ImageView) itemView.findViewById(R.id.iv_item_account_recycle_record_pic), 10, R.mipmap.default_img);

        View view = holder.itemView;
        // Time and the other text fields are shown as the raw strings from the bean, with no
        // formatting in this adapter.
        TextView textView = (TextView) view.findViewById(R.id.tv_item_account_recycle_record_time);
        textView.setText(item.getTime());

        TextView nameText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_name);
        nameText.setText(item.getGamename());

        TextView contentText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_content);
        contentText.setText(item.getDescribe());

        TextView accountText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_account);
        accountText.setText(item.getNickname());

        TextView priceText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_price);
        // getPrices is set as given, so any currency or decimal formatting must already be in the
        // string.
        priceText.setText(item.getPrices());

        // Holders are reused, so every branch sets the visibility of all four views: down, modify,
        // sh and state. Leaving one out would keep what a previous row showed. For
        // "2", all actions are hidden and the state label shows "已售出".
        if ("2".equals(item.getStatus())) {
            TextView downText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_down);
            downText.setVisibility(View.GONE);

            TextView modifyText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_modify);
            modifyText.setVisibility(View.GONE);

            TextView shText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_sh);
            shText.setVisibility(View.GONE);

            TextView stateText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_state);
            stateText.setVisibility(View.VISIBLE);

            // This is the same view as stateText, looked up again. Its text is set only in the "2"
            // and "4" branches; the "3" and default branches hide the view instead, so stale text
            // from a reused holder is never visible.
            TextView stateLabel = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_state);
            stateLabel.setText("已售出");
        } else if ("4".equals(item.getStatus())) {
            // Status "4" mirrors "2" in every visibility, differing only in the label text "已赎回".
            TextView downText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_down);
            downText.setVisibility(View.GONE);

            TextView modifyText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_modify);
            modifyText.setVisibility(View.GONE);

            TextView shText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_sh);
            shText.setVisibility(View.GONE);

            TextView stateText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_state);
            stateText.setVisibility(View.VISIBLE);

            TextView stateLabel = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_state);
            stateLabel.setText("已赎回");
        } else if ("3".equals(item.getStatus())) {
            // Status "3": only sh stays visible, and down, modify and the state label are hidden.
            TextView downText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_down);
            downText.setVisibility(View.GONE);

            TextView modifyText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_modify);
            modifyText.setVisibility(View.GONE);

            TextView shText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_sh);
            shText.setVisibility(View.VISIBLE);
            TextView stateText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_state);
            stateText.setVisibility(View.GONE);
        } else {
            // The default branch covers every status other than "2", "3" and "4", including null,
            // since each comparison puts the literal first and so cannot throw. Example: "0" or
            // "-1" shows down and modify, while "1" or null shows modify only.
            if ("0".equals(item.getStatus()) || "-1".equals(item.getStatus())) {
                TextView downText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_down);
                downText.setVisibility(View.VISIBLE);
            } else {
                TextView downText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_down);
                downText.setVisibility(View.GONE);
            }
            // modify is visible for every status that reaches this branch, whatever down's
            // visibility is.
            TextView modifyText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_modify);
            modifyText.setVisibility(View.VISIBLE);

            TextView shText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_sh);
            shText.setVisibility(View.GONE);

            // The state label is hidden so that a "已售出" or "已赎回" left on a reused holder does not
            // show.
            TextView stateText = holder.itemView.findViewById(R.id.tv_item_account_recycle_record_state);
            stateText.setVisibility(View.GONE);
        }
    }
}
