/*
 * Fills each try-to-earn task row with the game picture, the name, the coin reward, the time text,
 * the target level, an optional discount badge and a status button. The button's text and
 * background follow the item's finished code. The constructor registers the status view as a child
 * click view, so its taps go through the base adapter's child-click handling. A tap elsewhere on
 * the row goes to GameDetailClickListener4, which opens the game detail screen.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MakeMoneyTryBean;

import java.util.List;

import app.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class MakeMoneyTryAdapter extends BaseQuickAdapter<MakeMoneyTryBean.AaDTO, BaseViewHolder> {


    public MakeMoneyTryAdapter(List<MakeMoneyTryBean.AaDTO> data) {
        super(R.layout.list_item_make_money_try, data);
        Intrinsics.checkNotNullParameter(data, "data");
        // Registers the status button with BaseQuickAdapter's child-click mechanism, so any
        // handler set with setOnItemChildClickListener receives its taps.
        addChildClickViewIds(R.id.tv_item_make_money_try_status);
    }

    @Override
    public void convert(BaseViewHolder holder, MakeMoneyTryBean.AaDTO item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Context ctx = getContext();
        String url = item.getPic();
        String value;
        ImageView iv = holder.itemView.findViewById(R.id.iv_item_make_money_try_pic);

        ImageLoader.loadTransformedImage(ctx, url, iv, 10, R.mipmap.default_img);

        TextView textView = holder.itemView.findViewById(R.id.tv_item_make_money_try_name);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_item_make_money_try_name");
        textView.setText(item.getGamename());
        TextView numText = holder.itemView.findViewById(R.id.tv_item_make_money_try_num);
        Intrinsics.checkNotNullExpressionValue(numText, "holder.itemView.tv_item_make_money_try_num");
        StringBuilder stringBuilder = new StringBuilder();
        Object score = item.getScore();
        // The score is appended as an Object, so a score of 50 reads "50金币" and a null score reads
        // "null金币".
        numText.setText(stringBuilder.append(score).append("金币").toString());
        TextView timeText = holder.itemView.findViewById(R.id.tv_item_make_money_try_time);
        Intrinsics.checkNotNullExpressionValue(timeText, "holder.itemView.tv_item_make_money_try_time");
        timeText.setText(item.getTimeString());
        TextView levelText = holder.itemView.findViewById(R.id.tv_item_make_money_try_level);
        Intrinsics.checkNotNullExpressionValue(levelText, "holder.itemView.tv_item_make_money_try_level");
        StringBuilder levelBuilder = new StringBuilder("试玩至");
        String level = item.getLevel();
        // A level of 5 produces "试玩至5级领奖".
        levelText.setText(levelBuilder.append(level).append("级领奖").toString());
        String discount = item.getDiscount();
        // isEmpty is true for both null and "", and the || stops before parsing, so a missing
        // discount hides the badge without calling parseFloat. A value of 1 or more also hides it.
        // A non-numeric string makes parseFloat throw NumberFormatException.
        if (TextUtils.isEmpty(discount) || Float.parseFloat(item.getDiscount()) >= 1) {
            TextView discountText = holder.itemView.findViewById(R.id.tv_item_make_money_try_dis);
            Intrinsics.checkNotNullExpressionValue(discountText, "holder.itemView.tv_item_make_money_try_dis");
            discountText.setVisibility(View.GONE);
        } else {
            TextView discountBadge = holder.itemView.findViewById(R.id.tv_item_make_money_try_dis);
            Intrinsics.checkNotNullExpressionValue(discountBadge, "holder.itemView.tv_item_make_money_try_dis");
            discountBadge.setVisibility(View.VISIBLE);
            TextView discountText = holder.itemView.findViewById(R.id.tv_item_make_money_try_dis);
            Intrinsics.checkNotNullExpressionValue(discountText, "holder.itemView.tv_item_make_money_try_dis");
            StringBuilder discountBuilder = new StringBuilder();
            value = item.getDiscount();
            // A discount of "0.8" becomes 8.0 after multiplying by ten and is formatted to one
            // decimal, giving "8.0折". String.format uses the default locale, so the decimal
            // separator can differ between devices.
            StringBuilder append = discountBuilder.append(String.format("%.1f", new Object[]{Float.parseFloat(value) * 10}));
            discountText.setText(append.append("折").toString());
        }

        TextView statusText = holder.itemView.findViewById(R.id.tv_item_make_money_try_status);
        Intrinsics.checkNotNullExpressionValue(statusText, "holder.itemView.tv_item_make_money_try_status");
        String mark = item.getFinished();
        String label;
        int drawable;
        // This is the Java string-switch form: the hash picks a case and equals confirms the exact
        // string. "0", "1" and "2" hash to 48, 49 and 50, while "-1", "-2" and "-9" hash to 1444,
        // 1445 and 1452. A different string with a colliding hash falls to the 已结束 branch.
        if (mark != null) {
            int hash = mark.hashCode();
            // "-1" and "1" get the blue shape with 领任务 and 领奖励. "0" gets bg_ff95_round10_shape
            // with 进行中. "2" and "-9" get the ced6 shape with 已完成 and 人数已满.
            switch (hash) {
                case 48:
                    if (mark.equals("0")) {
                        drawable = R.drawable.bg_ff95_round10_shape;
                        label = "进行中";
                    } else {
                        drawable = R.drawable.bg_ced6_round12_shape;
                        label = "已结束";
                    }
                    break;
                case 49:
                    if (mark.equals("1")) {
                        drawable = R.drawable.bg_blue_round12_shape;
                        label = "领奖励";
                    } else {
                        drawable = R.drawable.bg_ced6_round12_shape;
                        label = "已结束";
                    }
                    break;
                case 50:
                    if (mark.equals("2")) {
                        drawable = R.drawable.bg_ced6_round12_shape;
                        label = "已完成";
                    } else {
                        drawable = R.drawable.bg_ced6_round12_shape;
                        label = "已结束";
                    }
                    break;
                case 1444:
                    if (mark.equals("-1")) {
                        drawable = R.drawable.bg_blue_round12_shape;
                        label = "领任务";
                    } else {
                        drawable = R.drawable.bg_ced6_round12_shape;
                        label = "已结束";
                    }
                    break;
                case 1445:
                    // "-2" is shown like any finished task
                    mark.equals("-2");
                    drawable = R.drawable.bg_ced6_round12_shape;
                    label = "已结束";
                    break;
                case 1452:
                    if (mark.equals("-9")) {
                        drawable = R.drawable.bg_ced6_round12_shape;
                        label = "人数已满";
                    } else {
                        drawable = R.drawable.bg_ced6_round12_shape;
                        label = "已结束";
                    }
                    break;
                // Any code outside the six listed, for example "3", ends here.
                default:
                    drawable = R.drawable.bg_ced6_round12_shape;
                    label = "已结束";
            }
            // This is the same status view as statusText, looked up again. Both the null and
            // non-null paths set the background before the shared setText below.
            TextView statusView = holder.itemView.findViewById(R.id.tv_item_make_money_try_status);
            statusView.setBackgroundResource(drawable);
        } else {
            drawable = R.drawable.bg_ced6_round12_shape;
            label = "已结束";
            TextView statusView = holder.itemView.findViewById(R.id.tv_item_make_money_try_status);
            statusView.setBackgroundResource(drawable);
        }
        // label is assigned on every path above, so it is set once here.
        statusText.setText(label);

        View itemView = holder.itemView;
        // A fresh listener capturing this row's item replaces the row's click handler on every
        // bind.
        itemView.setOnClickListener(new GameDetailClickListener4(this, item));
    }
}
