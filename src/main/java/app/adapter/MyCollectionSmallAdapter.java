package app.adapter;

import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyCollectionXhBean;

import java.util.List;

import app.image.ImageLoader;
import unnamed.CollectionClickListener;

/**
 * Binds one collected item into a small collection row with a divider, a selector text view, an
 * image, the texts and two click listeners.
 */
public final class MyCollectionSmallAdapter extends BaseQuickAdapter<MyCollectionXhBean, BaseViewHolder> {
    public MyCollectionSmallAdapter(List<MyCollectionXhBean> list) {
        super(R.layout.list_item_my_collection_small, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, MyCollectionXhBean xhBean) {
        // the last item has no divider below it
        if (baseViewHolder.getLayoutPosition() == this.getData().size() - 1) {
            baseViewHolder.itemView.findViewById(R.id.view_item_my_collection_small).setVisibility(8);
        } else {
            // Shown again explicitly because a recycled row that was last before may now sit
            // higher up.
            baseViewHolder.itemView.findViewById(R.id.view_item_my_collection_small).setVisibility(0);
        }
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small);
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden selector takes no space in the row.
        textView.setVisibility(xhBean.isVis() ? 0 : 8);
        TextView textView2 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small);
        textView2.setSelected(xhBean.isSelected());
        ImageLoader.loadTransformedImage(getContext(), xhBean.getPic1(), (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_my_collection_small_pic), 10, R.mipmap.default_img);
        TextView textView3 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small_title);
        textView3.setText(xhBean.getGamename());
        TextView textView4 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small_content);
        textView4.setText(xhBean.getTitle());
        TextView textView5 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small_time);
        textView5.setText(xhBean.getTime());
        TextView textView6 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small_price);
        textView6.setText(xhBean.getPrices());
        TextView textView7 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small_old);
        textView7.setText(xhBean.getHint());
        TextView textView8 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small_old);
        // 16 is Paint.STRIKE_THRU_TEXT_FLAG; setFlags replaces the whole flag set rather than
        // adding to it.
        TextPaint paint = textView8.getPaint();
        // strike through the old price
        paint.setFlags(16);
        ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small)).setOnClickListener(new CollectionClickListener(0, this, xhBean));
        // The selector gets code 0 and the whole row code 1, both bound to this same item.
        baseViewHolder.itemView.setOnClickListener(new CollectionClickListener(1, this, xhBean));
    }
}
