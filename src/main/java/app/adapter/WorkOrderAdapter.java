/*
 * Binds each CommandAdBean of the service menu into a row with a drawable resource as its icon and
 * a title. Every row gets a ServerMenuClickListener, which picks the target screen from the row's
 * position.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CommandAdBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WorkOrderAdapter extends BaseQuickAdapter<CommandAdBean, BaseViewHolder> {

    public WorkOrderAdapter(List<CommandAdBean> data) {
        super(R.layout.list_item_work_order_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CommandAdBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Intrinsics.checkNotNullParameter(item, "item");
        ImageView imageview = holder.itemView.findViewById(R.id.iv_item_work_order_top_pic);
        // getImageId is used as a resource id and set directly, without ImageLoader.
        imageview.setImageResource(item.getImageId());
        TextView tv_item_work_order_top_name = holder.itemView.findViewById(R.id.tv_item_work_order_top_name);
        Intrinsics.checkNotNullExpressionValue(tv_item_work_order_top_name, "holder.itemView.tv_item_work_order_top_name");
        tv_item_work_order_top_name.setText(item.getTitle());
        // The listener holds the holder, not the item, so the row's position decides the
        // destination rather than the item's content.
        holder.itemView.setOnClickListener(new ServerMenuClickListener(this, holder));

    }
}
