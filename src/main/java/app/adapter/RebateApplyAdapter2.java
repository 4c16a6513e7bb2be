/*
 * Shows rebate-eligible games one per row, with the picture, the game name, the recharge amount
 * and a date. Only the apply view gets a click listener, and its RebateApplyClickListener passes
 * the row's data to RebateApplyActivity.start.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.RebateApplyBean;

import java.util.List;

import app.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class RebateApplyAdapter2 extends BaseQuickAdapter<RebateApplyBean.ListsDTO, BaseViewHolder> {


    public RebateApplyAdapter2(List<RebateApplyBean.ListsDTO> data) {
        super(R.layout.list_item_rebate_apply_list, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, RebateApplyBean.ListsDTO item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Context ctx = getContext();
        String url = item.getImage();
        ImageView iv = holder.itemView.findViewById(R.id.iv_item_rebate_apply_list_pic);

        // This is the same ImageLoader call the other adapters make, with 10 and default_img as
        // the remaining arguments.
        ImageLoader.loadTransformedImage(ctx, url, iv, 10, R.mipmap.default_img);

        TextView textView = holder.itemView.findViewById(R.id.tv_item__rebate_apply_list_name);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_item__rebate_apply_list_name");
        textView.setText(item.getGamename());
        TextView moneyText = holder.itemView.findViewById(R.id.tv_item_rebate_apply_list_money);
        Intrinsics.checkNotNullExpressionValue(moneyText, "holder.itemView.tv_item_rebate_apply_list_money");
        StringBuilder stringBuilder = new StringBuilder("充值金额：");
        String user_amount = item.getUser_amount();
        // An amount of "30" reads "充值金额：30元", and a null amount reads "充值金额：null元".
        StringBuilder amountLabel = stringBuilder.append(user_amount).append("元");
        moneyText.setText(amountLabel.toString());
        TextView timeText = holder.itemView.findViewById(R.id.tv_item_rebate_apply_list_time);
        Intrinsics.checkNotNullExpressionValue(timeText, "holder.itemView.tv_item_rebate_apply_list_time");
        timeText.setText(item.getDate());

        TextView applyView = holder.itemView.findViewById(R.id.tv_item_rebate_apply_list_apply);
        // The listener is attached to the apply view alone, and no row-wide click listener is set
        // here.
        applyView.setOnClickListener(new RebateApplyClickListener(this, item));
    }
}
