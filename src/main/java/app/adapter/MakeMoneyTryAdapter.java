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

/**
 * Binds one try-to-earn task row: picture, name, coin score, time, target level, an optional
 * discount badge, and a status label whose text and background depend on getFinished().
 */
public final class MakeMoneyTryAdapter extends BaseQuickAdapter<MakeMoneyTryBean.AaDTO, BaseViewHolder> {


    public MakeMoneyTryAdapter(List<MakeMoneyTryBean.AaDTO> data) {
        super(R.layout.list_item_make_money_try, data);
        Intrinsics.checkNotNullParameter(data, "data");
        addChildClickViewIds(R.id.tv_item_make_money_try_status);
    }

    @Override
    public void convert(BaseViewHolder holder, MakeMoneyTryBean.AaDTO item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Context ctx = getContext();
        String url = item.getPic();
        String value;
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        ImageView iv = (ImageView) itemView.findViewById(R.id.iv_item_make_money_try_pic);

        ImageLoader.loadTransformedImage(ctx, url, iv, 10, R.mipmap.default_img);

        View itemView2 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "holder.itemView");
        TextView textView = (TextView) itemView2.findViewById(R.id.tv_item_make_money_try_name);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_item_make_money_try_name");
        textView.setText(item.getGamename());
        View itemView3 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView3, "holder.itemView");
        TextView textView2 = (TextView) itemView3.findViewById(R.id.tv_item_make_money_try_num);
        Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemView.tv_item_make_money_try_num");
        StringBuilder stringBuilder = new StringBuilder();
        Object value2 = item.getScore();
        // The score is appended as given, with no parsing. A null score renders as "null金币"
        // because StringBuilder appends null as that text.
        textView2.setText(stringBuilder.append(value2).append("金币").toString());
        View itemView4 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView4, "holder.itemView");
        TextView textView3 = (TextView) itemView4.findViewById(R.id.tv_item_make_money_try_time);
        Intrinsics.checkNotNullExpressionValue(textView3, "holder.itemView.tv_item_make_money_try_time");
        textView3.setText(item.getTimeString());
        View itemView5 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView5, "holder.itemView");
        TextView textView4 = (TextView) itemView5.findViewById(R.id.tv_item_make_money_try_level);
        Intrinsics.checkNotNullExpressionValue(textView4, "holder.itemView.tv_item_make_money_try_level");
        StringBuilder stringBuilder2 = new StringBuilder("试玩至");
        String value3 = item.getLevel();
        textView4.setText(stringBuilder2.append(value3).append("级领奖").toString());
        String value4 = item.getDiscount();
        // The discount badge is hidden when the discount is null, empty or at least 1. Non-numeric
        // text makes Float.parseFloat throw NumberFormatException.
        if (TextUtils.isEmpty(value4) || Float.parseFloat(item.getDiscount()) >= 1) {
            View itemView7 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView7, "holder.itemView");
            TextView textView5 = (TextView) itemView7.findViewById(R.id.tv_item_make_money_try_dis);
            Intrinsics.checkNotNullExpressionValue(textView5, "holder.itemView.tv_item_make_money_try_dis");
            textView5.setVisibility(View.GONE);
        } else {
            View itemView6 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView6, "holder.itemView");
            TextView textView6 = (TextView) itemView6.findViewById(R.id.tv_item_make_money_try_dis);
            Intrinsics.checkNotNullExpressionValue(textView6, "holder.itemView.tv_item_make_money_try_dis");
            textView6.setVisibility(View.VISIBLE);
            View itemView7 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView7, "holder.itemView");
            TextView textView5 = (TextView) itemView7.findViewById(R.id.tv_item_make_money_try_dis);
            Intrinsics.checkNotNullExpressionValue(textView5, "holder.itemView.tv_item_make_money_try_dis");
            StringBuilder stringBuilder3 = new StringBuilder();
            value = item.getDiscount();
            // Worked example: discount "0.85" gives 8.5, shown as "8.5折". Discount "0.8" gives
            // "8.0折". The format uses the device locale, so some locales print a decimal comma.
            StringBuilder append = stringBuilder3.append(String.format("%.1f", new Object[]{Float.parseFloat(value) * 10}));
            textView5.setText(append.append("折").toString());
        }

        View itemView8 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView8, "holder.itemView");
        TextView textView7 = (TextView) itemView8.findViewById(R.id.tv_item_make_money_try_status);
        Intrinsics.checkNotNullExpressionValue(textView7, "holder.itemView.tv_item_make_money_try_status");
        String mark = item.getFinished();
        String value1;
        int drawable;
        if (mark != null) {
            // This is a switch on a string's hash, so each case still checks equals, since other
            // strings can share a hash. The hashes are "0"=48, "1"=49, "2"=50, "-1"=45*31+49=1444,
            // "-2"=1445 and "-9"=1452.
            int hash = mark.hashCode();
            switch (hash) {
                case 48:
                    if (mark.equals("0")) {
                        drawable = R.drawable.bg_ff95_round10_shape;
                        value1 = "进行中";
                    } else {
                        drawable = R.drawable.bg_ced6_round12_shape;
                        value1 = "已结束";
                    }
                    break;
                case 49:
                    if (mark.equals("1")) {
                        drawable = R.drawable.bg_blue_round12_shape;
                        value1 = "领奖励";
                    } else {
                        drawable = R.drawable.bg_ced6_round12_shape;
                        value1 = "已结束";
                    }
                    break;
                case 50:
                    if (mark.equals("2")) {
                        drawable = R.drawable.bg_ced6_round12_shape;
                        value1 = "已完成";
                    } else {
                        drawable = R.drawable.bg_ced6_round12_shape;
                        value1 = "已结束";
                    }
                    break;
                case 1444:
                    if (mark.equals("-1")) {
                        drawable = R.drawable.bg_blue_round12_shape;
                        value1 = "领任务";
                    } else {
                        drawable = R.drawable.bg_ced6_round12_shape;
                        value1 = "已结束";
                    }
                    break;
                case 1445:
                    // "-2" is shown like any finished task
                    mark.equals("-2");
                    drawable = R.drawable.bg_ced6_round12_shape;
                    value1 = "已结束";
                    break;
                case 1452:
                    if (mark.equals("-9")) {
                        drawable = R.drawable.bg_ced6_round12_shape;
                        value1 = "人数已满";
                    } else {
                        drawable = R.drawable.bg_ced6_round12_shape;
                        value1 = "已结束";
                    }
                    break;
                // Any unlisted value falls back to "已结束" with the grey background, the same as a
                // null mark.
                default:
                    drawable = R.drawable.bg_ced6_round12_shape;
                    value1 = "已结束";
            }
            View itemView9 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView9, "holder.itemView");
            // This is the same status view as textView7, looked up again. Both the null and
            // non-null paths set the background before the shared setText below.
            TextView textView8 = (TextView) itemView9.findViewById(R.id.tv_item_make_money_try_status);
            textView8.setBackgroundResource(drawable);
        } else {
            drawable = R.drawable.bg_ced6_round12_shape;
            value1 = "已结束";
            View itemView10 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView10, "holder.itemView");
            TextView textView9 = (TextView) itemView10.findViewById(R.id.tv_item_make_money_try_status);
            textView9.setBackgroundResource(drawable);
        }
        textView7.setText(value1);

        View itemView10 = holder.itemView;
        itemView10.setOnClickListener(new GameDetailClickListener4(this, item));
    }
}
