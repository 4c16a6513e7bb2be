/*
 * Binds a user's prize-draw history rows, and the base adapter's load-more module supports paging.
 * Each row shows the prize, draw number and status label, then the draw status chooses which
 * widgets are shown. Status "-1" shows a progress bar, a percentage and the purchase count. Status
 * "1" and "2" show the draw time instead, with a fixed message or the purchase count below it, and
 * each status sets its own label background.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.OlgHistoryBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

/**
 * `LoadMoreModule` lets the base adapter attach its load-more handling to this list.
 */
public final class OlgHistoryAdapter extends BaseQuickAdapter<OlgHistoryBean.ListDTO, BaseViewHolder> implements LoadMoreModule {
    public OlgHistoryAdapter(List<OlgHistoryBean.ListDTO> data) {
        super(R.layout.list_item_olg_history, data);
    }

    @Override
    public void convert(BaseViewHolder holder, OlgHistoryBean.ListDTO item) {
        ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_title)).setText(new StringBuilder().append(item.getPrize_number()).append(item.getPrize_title()).toString());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_type)).setText(new StringBuilder("参与期号:  ").append(item.getPool_aid()).toString());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_lab)).setText(item.getStatus_name());
        // For an open draw, progress is `user_count` divided by `pool_capacity` in float
        // arithmetic, times 100 and cut to an int. For example, 37 of 120 gives 30.83, which shows
        // as 30. A capacity of "0" gives Infinity, or NaN when the count is also 0, which casts to
        // `Integer.MAX_VALUE` or 0.
        if (Objects.equals(item.getStatus(), "-1")) {
            ((ProgressBar) holder.itemView.findViewById(R.id.pb_item_olg_history_progress)).setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_time)).setVisibility(View.GONE);
            ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_num)).setVisibility(View.VISIBLE);

            ((ProgressBar) holder.itemView.findViewById(R.id.pb_item_olg_history_progress)).setProgress((int) (Float.parseFloat(item.getUser_count()) / Integer.parseInt(item.getPool_capacity()) * 100));

            ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_status)).setText(new StringBuilder("开奖进度").append((int) (Float.parseFloat(item.getUser_count()) / Integer.parseInt(item.getPool_capacity()) * 100)).append("%").toString());
            ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_num)).setText(new StringBuilder("购买数量:  ").append(item.getBuy_number()).toString());

            ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_lab)).setBackgroundResource(R.drawable.bg_status_going_shape);
        } else if (Objects.equals(item.getStatus(), "1")) {
            ((ProgressBar) holder.itemView.findViewById(R.id.pb_item_olg_history_progress)).setVisibility(View.GONE);
            ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_time)).setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_num)).setVisibility(View.GONE);

            // A null or empty draw time still shows the label, with no time after it.
            if (TextUtils.isEmpty(item.getLuck_time())) {
                ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_time)).setText("开奖时间:  ");
            } else {
                String luckTime = item.getLuck_time();
                // The draw time is in seconds and is multiplied by 1000 to get epoch milliseconds
                // for `SimpleDateFormat`. A non-numeric value makes `Long.parseLong` throw.
                long dateLong = Long.parseLong(luckTime) * 1000;
                // "HH" is a 24-hour field, so 14:05 shows as 14:05. The
                // default time zone applies.
                @SuppressLint("SimpleDateFormat") String dateStr = new SimpleDateFormat("MM-dd  HH:mm").format(dateLong);
                ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_time)).setText(new StringBuilder("开奖时间:  ").append(dateStr).toString());
            }

            ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_status)).setText("奖品已发放");

            ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_lab)).setBackgroundResource(R.drawable.bg_status_get_shape);
        } else if (Objects.equals(item.getStatus(), "2")) {
            ((ProgressBar) holder.itemView.findViewById(R.id.pb_item_olg_history_progress)).setVisibility(View.GONE);
            ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_time)).setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_num)).setVisibility(View.GONE);

            // Status "2" hides and formats the same widgets as status "1". It differs only in
            // showing the purchase count in the status text and in its label background.
            if (TextUtils.isEmpty(item.getLuck_time())) {
                ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_time)).setText("开奖时间:  ");
            } else {
                String luckTime = item.getLuck_time();
                long dateLong = Long.parseLong(luckTime) * 1000;
                @SuppressLint("SimpleDateFormat") String dateStr = new SimpleDateFormat("MM-dd  HH:mm").format(dateLong);
                ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_time)).setText(new StringBuilder("开奖时间:  ").append(dateStr).toString());
            }

            ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_status)).setText(new StringBuilder("购买数量:  ").append(item.getBuy_number()).toString());

            ((TextView) holder.itemView.findViewById(R.id.tv_item_olg_history_lab)).setBackgroundResource(R.drawable.bg_status_un_shape);
        }
    }

}
