/*
 * Binds past-round winner records to list_item_olg_detail_old rows: a circular avatar, the round
 * title, the winner's name, the purchase count and the win time. Each text is built by adding a
 * fixed label before or after the item's value. Implementing LoadMoreModule makes the library's
 * load-more support available to this adapter, and the last row hides its divider.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.OlgDetailOldBean;

import java.util.List;

public final class OlgDetailOldAdapter extends BaseQuickAdapter<OlgDetailOldBean.ListDTO, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    public OlgDetailOldAdapter(List<OlgDetailOldBean.ListDTO> data) {

        super(R.layout.list_item_olg_detail_old, data);
    }
    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder holder, OlgDetailOldBean.ListDTO item) {
        View view_item_olg_detail_old;
        // the divider is hidden below the last item
        if (holder.getLayoutPosition() == getData().size() - 1) {
            view_item_olg_detail_old = holder.itemView.findViewById(R.id.view_item_olg_detail_old);
            view_item_olg_detail_old.setVisibility(View.GONE);
        } else {
            view_item_olg_detail_old = holder.itemView.findViewById(R.id.view_item_olg_detail_old);
            view_item_olg_detail_old.setVisibility(View.VISIBLE);
        }

        Context context = getContext();
        String avatar = item.getAvatar();
        View itemView = holder.itemView;
        ImageLoader.loadCircleImage(context, avatar, (ImageView) itemView.findViewById(R.id.iv_item_olg_detail_old_img) ,R.mipmap.default_head_boy);
        TextView tv_item_olg_detail_old_title = holder.itemView.findViewById(R.id.tv_item_olg_detail_old_title);
        // The round id gets the suffix 期, so a pool_aid of 12 gives "12期".
        StringBuilder sb = new StringBuilder();
        sb.append(item.getPool_aid());
        sb.append("期");
        tv_item_olg_detail_old_title.setText(sb.toString());
        TextView tv_item_olg_detail_old_user = holder.itemView.findViewById(R.id.tv_item_olg_detail_old_user);
        // The winner's name follows the label 获奖用户：, and the count below is wrapped as 购买了N注, so 5
        // gives "购买了5注".
        StringBuilder userBuilder = new StringBuilder();
        userBuilder.append("获奖用户：");
        userBuilder.append(item.getUser_login());
        tv_item_olg_detail_old_user.setText(userBuilder.toString());
        TextView tv_item_olg_detail_old_num = holder.itemView.findViewById(R.id.tv_item_olg_detail_old_num);
        StringBuilder numBuilder = new StringBuilder();
        numBuilder.append("购买了");
        numBuilder.append(item.getNumber());
        numBuilder.append("注");
        tv_item_olg_detail_old_num.setText(numBuilder.toString());
        TextView tv_item_olg_detail_old_time = holder.itemView.findViewById(R.id.tv_item_olg_detail_old_time);
        // The luck time is shown after the 中奖时间： label exactly as the item returns it, with no
        // formatting here.
        StringBuilder timeBuilder = new StringBuilder();
        timeBuilder.append("中奖时间：");
        timeBuilder.append(item.getLuck_time());
        tv_item_olg_detail_old_time.setText(timeBuilder.toString());

    }
}
