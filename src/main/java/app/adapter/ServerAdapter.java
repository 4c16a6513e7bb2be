/*
 * Binds ServerBean.ListDTO entries into list_item_server rows: start time, game name, a server
 * line, a thumbnail and up to three tag labels from the fuli list. The BaseQuickAdapter base
 * reuses row views, so convert sets every conditional view (the top view and the three tag labels)
 * on each bind, and no value is left over from an earlier item. A tap on the game block goes to a
 * ServerItemClickListener built with this adapter and the item.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import common.util.ActivityUtils;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.ServerBean;

import java.util.List;

/**
 * 开服表列表适配器
 */
public final class ServerAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ServerBean.ListDTO, BaseViewHolder> {

    public ServerAdapter(List<ServerBean.ListDTO> data) {
        super(R.layout.list_item_server, data);
    }

    @Override
    public void convert( BaseViewHolder helper, ServerBean.ListDTO item) {
        // The first row hides its top view with INVISIBLE, so the view keeps its space in the
        // layout, and every other row shows it. Both branches are needed because a reused holder
        // keeps whatever visibility it had before.
        if (helper.getLayoutPosition() == 0) {
            ActivityUtils.setChildVisibility(helper.itemView, "helper.itemView", R.id.view_item_server_top,
                    "helper.itemView.view_item_server_top", View.INVISIBLE);
        } else {
            ActivityUtils.setChildVisibility(helper.itemView, "helper.itemView", R.id.view_item_server_top,
                    "helper.itemView.view_item_server_top", View.VISIBLE);
        }
        ((TextView) helper.itemView.findViewById(R.id.tv_item_server_time))
                .setText(item.getStart_time());
        ((TextView) helper.itemView.findViewById(R.id.tv_item_server_name))
                .setText(item.getGamename());
        TextView typeView = helper.itemView.findViewById(R.id.tv_item_server_type);
        // The text is built in the StringBuilder from ActivityUtils.textBuilder. Four spaces
        // separate servername from servestop, so "A" and "B" give "A    B".
        StringBuilder sb = ActivityUtils.textBuilder(typeView, "helper.itemView.tv_item_server_type");
        typeView.setText(sb.append(item.getServername())
                .append("    ")
                .append(item.getServestop())
                .toString());
        // Loads pic into the head image with the extra argument 10 as given, and uses default_img
        // as the fallback.
        ImageLoader.loadSquareThumb100WithTransform(getContext(),
                item.getPic(),
                (ImageView) helper.itemView.findViewById(R.id.iv_item_server_head),
                10,
                R.mipmap.default_img);
        ((TextView) helper.itemView.findViewById(R.id.tv_item_server_type_1))
                .setVisibility(View.INVISIBLE);
        ((TextView) helper.itemView.findViewById(R.id.tv_item_server_type_2))
                .setVisibility(View.INVISIBLE);
        ((TextView) helper.itemView.findViewById(R.id.tv_item_server_type_3))
                .setVisibility(View.INVISIBLE);
        // All three labels were made INVISIBLE just above, so a null fuli list leaves them all
        // hidden. Each label is shown only when the list has an element at its index: a list of
        // two shows labels 1 and 2 and leaves label 3 hidden.
        if (item.getFuli()!=null) {

            if (item.getFuli().size() > 0) {
                ((TextView) helper.itemView.findViewById(R.id.tv_item_server_type_1))
                        .setVisibility(View.VISIBLE);
                ((TextView) helper.itemView.findViewById(R.id.tv_item_server_type_1))
                        .setText(item.getFuli().get(0));
            }
            if (item.getFuli().size() > 1) {
                ((TextView) helper.itemView.findViewById(R.id.tv_item_server_type_2))
                        .setVisibility(View.VISIBLE);
                ((TextView) helper.itemView.findViewById(R.id.tv_item_server_type_2))
                        .setText(item.getFuli().get(1));
            }
            // Entries beyond index 2 are never displayed.
            if (item.getFuli().size() > 2) {
                ((TextView) helper.itemView.findViewById(R.id.tv_item_server_type_3))
                        .setVisibility(View.VISIBLE);
                ((TextView) helper.itemView.findViewById(R.id.tv_item_server_type_3))
                        .setText(item.getFuli().get(2));
            }
        }
        ((LinearLayout) helper.itemView.findViewById(R.id.ll_item_server_game))
                .setOnClickListener(new ServerItemClickListener(this, item));
    }
}
