/*
 * Binds MyCollectionGameBean items as one stacked card of collected games. Each row shows a
 * thumbnail, the name and a one-line summary. It picks a background from its position, hides its
 * divider when it is last, and opens game detail on tap. The delete icon is registered as a child
 * click view, so its taps go to the adapter's child-click listener rather than the row listener.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyCollectionGameBean;

import java.util.List;

public final class MyCollectionGameAdapter extends BaseQuickAdapter {
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        StringBuilder sb;
        MyCollectionGameBean myCollectionGameBean = (MyCollectionGameBean) obj;
        ImageLoader.loadTransformedImage(getContext(), myCollectionGameBean.getPic1(), (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_my_collection_pic), 10, R.mipmap.default_img);
        ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_name)).setText(myCollectionGameBean.getGamename());
        // The summary is type·theme, two spaces, size, two spaces, download count. For example,
        // RPG, Fantasy, 1.2G and 5000 give "RPG·Fantasy  1.2G  5000".
        sb = new StringBuilder();
        TextView textView = baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_type);
        sb.append(myCollectionGameBean.getGametype());
        sb.append("·");
        sb.append(myCollectionGameBean.getTheme());
        sb.append("  ");
        sb.append(myCollectionGameBean.getGamesize());
        sb.append("  ");
        sb.append(myCollectionGameBean.getDownloadnum());
        textView.setText(sb.toString());
        // Round the corners of the first and last cards only
        if (getData().size() == 1) {
            ((LinearLayout) baseViewHolder.itemView.findViewById(R.id.ll_item_my_collection_game)).setBackgroundResource(R.drawable.bg_white_round10_shape);
        } else if (baseViewHolder.getLayoutPosition() == 0) {
            ((LinearLayout) baseViewHolder.itemView.findViewById(R.id.ll_item_my_collection_game)).setBackgroundResource(R.drawable.bg_white_l_r_round10_shape);
        } else if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            ((LinearLayout) baseViewHolder.itemView.findViewById(R.id.ll_item_my_collection_game)).setBackgroundResource(R.drawable.bg_white_l_r_2_round10_shape);
        } else {
            ((LinearLayout) baseViewHolder.itemView.findViewById(R.id.ll_item_my_collection_game)).setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
        // With 3 items only position 2 hides the divider. With 1 item, position 0 is also last and
        // hides it. Other rows set VISIBLE again because views are recycled.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            View view = baseViewHolder.itemView;
            View divider = view.findViewById(R.id.view_item_my_collection_game);
            divider.setVisibility(View.GONE);
        } else {
            View view = baseViewHolder.itemView;
            View divider = view.findViewById(R.id.view_item_my_collection_game);
            divider.setVisibility(View.VISIBLE);
        }
        baseViewHolder.itemView.setOnClickListener(new GameDetailClickListener(this, myCollectionGameBean));
    }

    public MyCollectionGameAdapter(List<MyCollectionGameBean> list) {
        super(R.layout.list_item_my_collection_game, list);
        // Taps on the delete icon are reported through the adapter's child-click callback, not
        // through GameDetailClickListener.
        addChildClickViewIds(R.id.iv_item_my_collection_game_del);
    }
}
