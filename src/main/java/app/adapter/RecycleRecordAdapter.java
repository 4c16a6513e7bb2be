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

    /**
     * The three ids passed here are the same down, modify and sh views whose visibility the status
     * switch below controls.
     */
    public RecycleRecordAdapter(List<RecycleRecordBean.ListsDTO> data) {
        super(R.layout.list_item__account_recycle_record, data);
        addChildClickViewIds(R.id.tv_item_account_recycle_record_down, R.id.tv_item_account_recycle_record_modify,
                R.id.tv_item_account_recycle_record_sh);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        // Status is a string compared with equals, never parsed. A null, padded or unknown value
        // falls through to the last branch.
        RecycleRecordBean.ListsDTO item = (RecycleRecordBean.ListsDTO) obj;
        Context context = getContext();
        String gamepic = item.getGamepic();
        View itemView = holder.itemView;
        ImageLoader.loadTransformedImage(context, gamepic, (ImageView) itemView.findViewById(R.id.iv_item_account_recycle_record_pic), 10, R.mipmap.default_img);

        View view = holder.itemView;
        TextView textView = (TextView) view.findViewById(R.id.tv_item_account_recycle_record_time);
        textView.setText(item.getTime());

        View view2 = holder.itemView;
        TextView nameText = view2.findViewById(R.id.tv_item_account_recycle_record_name);
        nameText.setText(item.getGamename());

        View view3 = holder.itemView;
        TextView contentText = view3.findViewById(R.id.tv_item_account_recycle_record_content);
        contentText.setText(item.getDescribe());

        View view4 = holder.itemView;
        TextView accountText = view4.findViewById(R.id.tv_item_account_recycle_record_account);
        accountText.setText(item.getNickname());

        View view5 = holder.itemView;
        TextView priceText = view5.findViewById(R.id.tv_item_account_recycle_record_price);
        priceText.setText(item.getPrices());

        // Holders are reused, so every branch sets the visibility of all four views: down, modify,
        // sh and state. Leaving one out would keep what a previous row showed. 8 is View.GONE and
        // 0 is View.VISIBLE. For "2", all actions are hidden and the state label shows "已售出".
        if ("2".equals(item.getStatus())) {
            View view6 = holder.itemView;
            TextView downText = view6.findViewById(R.id.tv_item_account_recycle_record_down);
            downText.setVisibility(View.GONE);

            View view7 = holder.itemView;
            TextView modifyText = view7.findViewById(R.id.tv_item_account_recycle_record_modify);
            modifyText.setVisibility(View.GONE);

            View view8 = holder.itemView;
            TextView shText = view8.findViewById(R.id.tv_item_account_recycle_record_sh);
            shText.setVisibility(View.GONE);

            View view9 = holder.itemView;
            TextView stateText = view9.findViewById(R.id.tv_item_account_recycle_record_state);
            stateText.setVisibility(View.VISIBLE);

            View view10 = holder.itemView;
            TextView stateLabel = view10.findViewById(R.id.tv_item_account_recycle_record_state);
            stateLabel.setText("已售出");
        } else if ("4".equals(item.getStatus())) {
            View view11 = holder.itemView;
            TextView downText = view11.findViewById(R.id.tv_item_account_recycle_record_down);
            downText.setVisibility(View.GONE);

            View view12 = holder.itemView;
            TextView modifyText = view12.findViewById(R.id.tv_item_account_recycle_record_modify);
            modifyText.setVisibility(View.GONE);

            View view13 = holder.itemView;
            TextView shText = view13.findViewById(R.id.tv_item_account_recycle_record_sh);
            shText.setVisibility(View.GONE);

            View view14 = holder.itemView;
            TextView stateText = view14.findViewById(R.id.tv_item_account_recycle_record_state);
            stateText.setVisibility(View.VISIBLE);

            View view15 = holder.itemView;
            TextView stateLabel = view15.findViewById(R.id.tv_item_account_recycle_record_state);
            stateLabel.setText("已赎回");
        } else if ("3".equals(item.getStatus())) {
            View view16 = holder.itemView;
            TextView downText = view16.findViewById(R.id.tv_item_account_recycle_record_down);
            downText.setVisibility(View.GONE);

            View view17 = holder.itemView;
            TextView modifyText = view17.findViewById(R.id.tv_item_account_recycle_record_modify);
            modifyText.setVisibility(View.GONE);

            View view18 = holder.itemView;
            TextView shText = view18.findViewById(R.id.tv_item_account_recycle_record_sh);
            shText.setVisibility(View.VISIBLE);
            View view19 = holder.itemView;
            TextView stateText = view19.findViewById(R.id.tv_item_account_recycle_record_state);
            stateText.setVisibility(View.GONE);
        } else {
            // Down is offered only for "0" and "-1". Every other status that reaches here,
            // including null, hides it while modify stays visible.
            if ("0".equals(item.getStatus()) || "-1".equals(item.getStatus())) {
                View view20 = holder.itemView;
                TextView downText = view20.findViewById(R.id.tv_item_account_recycle_record_down);
                downText.setVisibility(View.VISIBLE);
            } else {
                View view21 = holder.itemView;
                TextView downText = view21.findViewById(R.id.tv_item_account_recycle_record_down);
                downText.setVisibility(View.GONE);
            }
            View view22 = holder.itemView;
            TextView modifyText = view22.findViewById(R.id.tv_item_account_recycle_record_modify);
            modifyText.setVisibility(View.VISIBLE);

            View view23 = holder.itemView;
            TextView shText = view23.findViewById(R.id.tv_item_account_recycle_record_sh);
            shText.setVisibility(View.GONE);

            View view24 = holder.itemView;
            TextView stateText = view24.findViewById(R.id.tv_item_account_recycle_record_state);
            stateText.setVisibility(View.GONE);
        }
    }
}
