package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyLbBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one gift-pack row: title, pack code, time, a divider hidden on the last row, and a tap
 * target that opens the pack dialog.
 */
public final class MyLbAdapter extends BaseQuickAdapter<MyLbBean.ListsDTO, BaseViewHolder> {


    public MyLbAdapter(List<MyLbBean.ListsDTO> data) {
        super(R.layout.list_item_my_lb, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, MyLbBean.ListsDTO item) {
        View view;
        int visibility;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Worked example: with 5 items, only layout position 4 hides the divider. Both branches
        // set visibility explicitly, because recycled rows otherwise keep the last state.
        int layoutPosition = holder.getLayoutPosition();
        List<MyLbBean.ListsDTO> data = getData();
        // the divider is hidden on the last item
        if (layoutPosition == data.size() - 1) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            view = itemView.findViewById(R.id.view_item_my_lb);
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView.view_item_my_lb");
            // 8 is View.GONE, and the 0 below is View.VISIBLE.
            visibility = 8;
        } else {
            View itemView2 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "holder.itemView");
            view = itemView2.findViewById(R.id.view_item_my_lb);
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView.view_item_my_lb");
            visibility = 0;
        }
        view.setVisibility(visibility);
        View itemView3 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView3, "holder.itemView");
        TextView textView = (TextView) itemView3.findViewById(R.id.tv_item_my_lb_title);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_item_my_lb_title");
        StringBuilder stringBuilder = new StringBuilder();
        String gamename = item.getGamename();
        StringBuilder stringBuilder2 = stringBuilder.append(gamename);
        String name = item.getName();
        // Game name and pack name are joined with no separator. "GameA" and "Pack" give
        // "GameAPack", and a null part prints as "null".
        textView.setText(stringBuilder2.append(name).toString());
        View itemView4 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView4, "holder.itemView");
        TextView textView2 = (TextView) itemView4.findViewById(R.id.tv_item_my_lb_code);
        Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemView.tv_item_my_lb_code");
        // The code follows a label with two trailing spaces, for example "礼包码:  ABC123".
        StringBuilder stringBuilder3 = new StringBuilder("礼包码:  ");
        String cardInfo = item.getCard_info();
        StringBuilder append = stringBuilder3.append(cardInfo);
        textView2.setText(append.toString());
        View itemView5 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView5, "holder.itemView");
        TextView textView3 = (TextView) itemView5.findViewById(R.id.tv_item_my_lb_time);
        Intrinsics.checkNotNullExpressionValue(textView3, "holder.itemView.tv_item_my_lb_time");
        textView3.setText(item.getTime());

        View itemView6 = holder.itemView;
        itemView6.setOnClickListener(new GiftDialogClickListener(this, item));
    }
}
