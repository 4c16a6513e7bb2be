package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.GameBean;

import java.util.List;

import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import app.generated.outline.support.OutlineSupport;

/**
 * Binds a game row with its icon, name, a type line and up to three welfare tags.
 */
public final class GameCommandAdapter3 extends com.chad.library.adapter.base.BaseQuickAdapter {
    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        GameBean item = (GameBean) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Context context = this.getContext();
        String pic1 = item.getPic1();
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        ImageLoader.loadSquareThumb100WithTransform(context, pic1, (ImageView) itemView.findViewById(R.id.iv_item_command_zxsj_head), 10, R.mipmap.default_img);
        View itemView2 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "holder.itemView");
        TextView textView = (TextView) itemView2.findViewById(R.id.tv_item_command_zxsj_name);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_item_command_zxsj_name");
        textView.setText(item.getGamename());
        View itemView3 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView3, "holder.itemView");
        TextView textView2 = (TextView) itemView3.findViewById(R.id.tv_item_command_zxsj_type);
        // Appends gametype, a middle dot, theme, two spaces, then the download count; e.g. RPG,
        // Fantasy and 1200 append "RPG·Fantasy  1200".
        textView2.setText(OutlineSupport.textBuilder(textView2, "holder.itemView.tv_item_command_zxsj_type").append(item.getGametype()).append("·").append(item.getTheme()).append("  ").append(item.getDownloadnum()).toString());
        View itemView4 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView4, "holder.itemView");
        TextView textView3 = (TextView) itemView4.findViewById(R.id.tv_item_command_zxsj_type_1);
        Intrinsics.checkNotNullExpressionValue(textView3, "holder.itemView.tv_item_command_zxsj_type_1");
        // All three tag views are hidden first because a recycled row may still show tags from an
        // earlier item; the checks below only turn them back on.
        textView3.setVisibility(View.GONE);
        View itemView5 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView5, "holder.itemView");
        TextView textView4 = (TextView) itemView5.findViewById(R.id.tv_item_command_zxsj_type_2);
        Intrinsics.checkNotNullExpressionValue(textView4, "holder.itemView.tv_item_command_zxsj_type_2");
        textView4.setVisibility(View.GONE);
        View itemView6 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView6, "holder.itemView");
        TextView textView5 = (TextView) itemView6.findViewById(R.id.tv_item_command_zxsj_type_3);
        Intrinsics.checkNotNullExpressionValue(textView5, "holder.itemView.tv_item_command_zxsj_type_3");
        textView5.setVisibility(View.GONE);
        // Show up to three welfare tags
        if (item.getFuli() != null) {
            // Each size check guards the index read below it, so a short list never throws
            // IndexOutOfBoundsException.
            if (item.getFuli().size() > 0) {
                View itemView7 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView7, "holder.itemView");
                TextView textView6 = (TextView) itemView7.findViewById(R.id.tv_item_command_zxsj_type_1);
                Intrinsics.checkNotNullExpressionValue(textView6, "holder.itemView.tv_item_command_zxsj_type_1");
                textView6.setVisibility(View.VISIBLE);
                View itemView8 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView8, "holder.itemView");
                TextView textView7 = (TextView) itemView8.findViewById(R.id.tv_item_command_zxsj_type_1);
                Intrinsics.checkNotNullExpressionValue(textView7, "holder.itemView.tv_item_command_zxsj_type_1");
                textView7.setText(item.getFuli().get(0));
            }
            if (item.getFuli().size() > 1) {
                View itemView9 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView9, "holder.itemView");
                TextView textView8 = (TextView) itemView9.findViewById(R.id.tv_item_command_zxsj_type_2);
                Intrinsics.checkNotNullExpressionValue(textView8, "holder.itemView.tv_item_command_zxsj_type_2");
                textView8.setVisibility(View.VISIBLE);
                View itemView10 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView10, "holder.itemView");
                TextView textView9 = (TextView) itemView10.findViewById(R.id.tv_item_command_zxsj_type_2);
                Intrinsics.checkNotNullExpressionValue(textView9, "holder.itemView.tv_item_command_zxsj_type_2");
                textView9.setText(item.getFuli().get(1));
            }
            if (item.getFuli().size() > 2) {
                View itemView11 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView11, "holder.itemView");
                TextView textView10 = (TextView) itemView11.findViewById(R.id.tv_item_command_zxsj_type_3);
                Intrinsics.checkNotNullExpressionValue(textView10, "holder.itemView.tv_item_command_zxsj_type_3");
                textView10.setVisibility(View.VISIBLE);
                View itemView12 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView12, "holder.itemView");
                TextView textView11 = (TextView) itemView12.findViewById(R.id.tv_item_command_zxsj_type_3);
                Intrinsics.checkNotNullExpressionValue(textView11, "holder.itemView.tv_item_command_zxsj_type_3");
                textView11.setText(item.getFuli().get(2));
            }
        }
        // The listener is recreated per bind so the click follows the current item.
        holder.itemView.setOnClickListener(new GameClickListener2(this, item));

    }

    public GameCommandAdapter3(List<GameBean> list) {
        super(R.layout.list_item_command_zxsj, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }
}
