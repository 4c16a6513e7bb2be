/*
 * Binds current-round purchase records to list_item_olg_detail_now rows: a circular avatar, the
 * user's login name, a purchase-count line and the creation time. The divider view shows on every
 * row except the last.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.OlgDetailNowBean;

import java.util.List;

public final class OlgDetailNowAdapter extends BaseQuickAdapter<OlgDetailNowBean.ListDTO, BaseViewHolder> {
    public OlgDetailNowAdapter(List<OlgDetailNowBean.ListDTO> data) {
        super(R.layout.list_item_olg_detail_now, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OlgDetailNowBean.ListDTO item) {
        View view_item_olg_detail_now;
        // the divider is hidden below the last item
        if (helper.getLayoutPosition() == getData().size() - 1) {
            view_item_olg_detail_now = helper.itemView.findViewById(R.id.view_item_olg_detail_now);
            view_item_olg_detail_now.setVisibility(View.GONE);
        } else {
            view_item_olg_detail_now = helper.itemView.findViewById(R.id.view_item_olg_detail_now);
            view_item_olg_detail_now.setVisibility(View.VISIBLE);
        }

        Context context = getContext();
        String user_avatar = item.getUser_avatar();
        View itemView = helper.itemView;
        // The avatar is loaded as a circle, with default_head_boy passed as the default image
        // resource.
        ImageLoader.loadCircleImage(context, user_avatar, (ImageView) itemView.findViewById(R.id.iv_item_olg_detail_now_img) ,R.mipmap.default_head_boy);
        TextView tv_item_olg_detail_now_name = helper.itemView.findViewById(R.id.tv_item_olg_detail_now_name);
        tv_item_olg_detail_now_name.setText(item.getUser_login());
        TextView tv_item_olg_detail_now_num = helper.itemView.findViewById(R.id.tv_item_olg_detail_now_num);
        // The number is wrapped in fixed text, so a number of 3 gives "购买3个夺宝码".
        StringBuilder sb = new StringBuilder();
        sb.append("购买");
        sb.append(item.getNumber());
        sb.append("个夺宝码");
        tv_item_olg_detail_now_num.setText(sb.toString());
        TextView tv_item_olg_detail_now_time = helper.itemView.findViewById(R.id.tv_item_olg_detail_now_time);
        tv_item_olg_detail_now_time.setText(item.getCreate_time());
    }
}
