/*
 * Lists the user's gift packs. Each row shows the game name joined to the pack name, the code
 * after a "礼包码:  " prefix, and the time. A divider appears under every row except the last.
 * Tapping a row opens GiftDialogClickListener's dialog for that pack.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyLbBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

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
        // The holder's layout position is compared with the current data size: with five items,
        // positions 0 to 3 show the divider and position 4 hides it. Because this depends on
        // position, a row that stops being last only gets its divider back when convert runs for
        // it again.
        int layoutPosition = holder.getLayoutPosition();
        List<MyLbBean.ListsDTO> data = getData();
        // the divider is hidden on the last item
        if (layoutPosition == data.size() - 1) {
            view = holder.itemView.findViewById(R.id.view_item_my_lb);
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView.view_item_my_lb");
            visibility = View.GONE;
        } else {
            view = holder.itemView.findViewById(R.id.view_item_my_lb);
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView.view_item_my_lb");
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
        TextView textView = holder.itemView.findViewById(R.id.tv_item_my_lb_title);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_item_my_lb_title");
        StringBuilder stringBuilder = new StringBuilder();
        String gamename = item.getGamename();
        // gamename and name are joined with no separator, and a null part appends as "null".
        StringBuilder titleBuilder = stringBuilder.append(gamename);
        String name = item.getName();
        textView.setText(titleBuilder.append(name).toString());
        TextView codeText = holder.itemView.findViewById(R.id.tv_item_my_lb_code);
        Intrinsics.checkNotNullExpressionValue(codeText, "holder.itemView.tv_item_my_lb_code");
        StringBuilder codeBuilder = new StringBuilder("礼包码:  ");
        String cardInfo = item.getCard_info();
        StringBuilder append = codeBuilder.append(cardInfo);
        // A card_info of "ABC" shows as "礼包码:  ABC", with two spaces after the colon.
        codeText.setText(append.toString());
        TextView timeText = holder.itemView.findViewById(R.id.tv_item_my_lb_time);
        Intrinsics.checkNotNullExpressionValue(timeText, "holder.itemView.tv_item_my_lb_time");
        timeText.setText(item.getTime());

        View itemView = holder.itemView;
        // Each bind attaches a new listener that captures this row's item.
        itemView.setOnClickListener(new GiftDialogClickListener(this, item));
    }
}
