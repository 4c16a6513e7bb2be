/*
 * Binds GameBean items into list_item_command_zxsj rows: a thumbnail, the game name, a one-line
 * summary, up to three fuli labels, and a click handler. The BaseQuickAdapter base calls convert
 * once per row being shown, passing a holder that may be reused from an earlier row. For that
 * reason convert hides every optional view before filling it, so nothing of the previous item
 * survives. A click on a row hands the adapter and its GameBean to GameClickListener2.
 */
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
import common.util.ActivityUtils;

public final class GameCommandAdapter3 extends com.chad.library.adapter.base.BaseQuickAdapter {
    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        GameBean item = (GameBean) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Context context = this.getContext();
        String pic1 = item.getPic1();
        // The thumbnail comes from pic1; ImageLoader also receives 10 and the default_img mipmap
        // along with the target head view.
        ImageLoader.loadSquareThumb100WithTransform(context, pic1, (ImageView) holder.itemView.findViewById(R.id.iv_item_command_zxsj_head), 10, R.mipmap.default_img);
        TextView textView = holder.itemView.findViewById(R.id.tv_item_command_zxsj_name);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_item_command_zxsj_name");
        textView.setText(item.getGamename());
        TextView typeText = holder.itemView.findViewById(R.id.tv_item_command_zxsj_type);
        // After textBuilder, the summary appends gametype, a middle dot, theme, two spaces and
        // downloadnum, so type "RPG", theme "Magic" and count "5000" append "RPG·Magic  5000".
        typeText.setText(ActivityUtils.textBuilder(typeText, "holder.itemView.tv_item_command_zxsj_type").append(item.getGametype()).append("·").append(item.getTheme()).append("  ").append(item.getDownloadnum()).toString());
        TextView type1Text = holder.itemView.findViewById(R.id.tv_item_command_zxsj_type_1);
        Intrinsics.checkNotNullExpressionValue(type1Text, "holder.itemView.tv_item_command_zxsj_type_1");
        // All three label views start hidden on every bind, so a reused holder that showed three
        // labels shows none when the new item's fuli is null or empty.
        type1Text.setVisibility(View.GONE);
        TextView type2Text = holder.itemView.findViewById(R.id.tv_item_command_zxsj_type_2);
        Intrinsics.checkNotNullExpressionValue(type2Text, "holder.itemView.tv_item_command_zxsj_type_2");
        type2Text.setVisibility(View.GONE);
        TextView type3Text = holder.itemView.findViewById(R.id.tv_item_command_zxsj_type_3);
        Intrinsics.checkNotNullExpressionValue(type3Text, "holder.itemView.tv_item_command_zxsj_type_3");
        type3Text.setVisibility(View.GONE);
        // Show up to three welfare tags
        if (item.getFuli() != null) {
            // Each size check reveals one more view: a list of two fills type_1 and type_2 and
            // leaves type_3 gone; entries past the third are never shown.
            if (item.getFuli().size() > 0) {
                TextView shownType1Text = holder.itemView.findViewById(R.id.tv_item_command_zxsj_type_1);
                Intrinsics.checkNotNullExpressionValue(shownType1Text, "holder.itemView.tv_item_command_zxsj_type_1");
                shownType1Text.setVisibility(View.VISIBLE);
                TextView fuli1Text = holder.itemView.findViewById(R.id.tv_item_command_zxsj_type_1);
                Intrinsics.checkNotNullExpressionValue(fuli1Text, "holder.itemView.tv_item_command_zxsj_type_1");
                // The visibility and text are set on two separate lookups of the same view id.
                fuli1Text.setText(item.getFuli().get(0));
            }
            if (item.getFuli().size() > 1) {
                TextView shownType2Text = holder.itemView.findViewById(R.id.tv_item_command_zxsj_type_2);
                Intrinsics.checkNotNullExpressionValue(shownType2Text, "holder.itemView.tv_item_command_zxsj_type_2");
                shownType2Text.setVisibility(View.VISIBLE);
                TextView fuli2Text = holder.itemView.findViewById(R.id.tv_item_command_zxsj_type_2);
                Intrinsics.checkNotNullExpressionValue(fuli2Text, "holder.itemView.tv_item_command_zxsj_type_2");
                fuli2Text.setText(item.getFuli().get(1));
            }
            if (item.getFuli().size() > 2) {
                TextView shownType3Text = holder.itemView.findViewById(R.id.tv_item_command_zxsj_type_3);
                Intrinsics.checkNotNullExpressionValue(shownType3Text, "holder.itemView.tv_item_command_zxsj_type_3");
                shownType3Text.setVisibility(View.VISIBLE);
                TextView fuli3Text = holder.itemView.findViewById(R.id.tv_item_command_zxsj_type_3);
                Intrinsics.checkNotNullExpressionValue(fuli3Text, "holder.itemView.tv_item_command_zxsj_type_3");
                fuli3Text.setText(item.getFuli().get(2));
            }
        }
        // The listener is replaced on every bind so that a reused holder opens this row's game,
        // not the one it showed earlier.
        holder.itemView.setOnClickListener(new GameClickListener2(this, item));

    }

    /**
     * The rows are inflated from list_item_command_zxsj; a null list fails the Kotlin parameter
     * check with an exception after it has been passed to the base class.
     */
    public GameCommandAdapter3(List<GameBean> list) {
        super(R.layout.list_item_command_zxsj, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }
}
