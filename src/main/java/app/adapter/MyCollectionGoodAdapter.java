/*
 * Binds MyCollectionGlBean items, each a collected post with thumbnail, title, excerpt and date.
 * The bean's isVis flag shows or hides the control tv_item_my_collection_good, and isSelected sets
 * that control's selected state. Changing those fields and rebinding updates the control. Taps on
 * the control and on the whole row both go to CollectionSelectClickListener, told apart by its
 * first argument.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyCollectionGlBean;

import java.util.List;

import unnamed.CollectionSelectClickListener;

public final class MyCollectionGoodAdapter extends BaseQuickAdapter {
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        MyCollectionGlBean myCollectionGlBean = (MyCollectionGlBean) obj;
        // The last row hides its divider and every other row shows it. Both branches are needed
        // because recycled rows keep the old visibility.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            View view = baseViewHolder.itemView;
            view = view.findViewById(R.id.view_item_my_collection_good);
            view.setVisibility(View.GONE);
        } else {
            View view = baseViewHolder.itemView;
            view = view.findViewById(R.id.view_item_my_collection_good);
            view.setVisibility(View.VISIBLE);
        }
        View itemView = baseViewHolder.itemView;
        TextView textView = itemView.findViewById(R.id.tv_item_my_collection_good);
        // Visibility and selected state come from the bean on each bind, so they follow the data
        // rather than the recycled view.
        textView.setVisibility(myCollectionGlBean.isVis() ? View.VISIBLE : View.GONE);
        itemView = baseViewHolder.itemView;
        textView = itemView.findViewById(R.id.tv_item_my_collection_good);
        textView.setSelected(myCollectionGlBean.isSelected());
        ImageLoader.loadTransformedImage(getContext(), myCollectionGlBean.getThumb(), (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_my_collection_good_pic), 10, R.mipmap.default_img);
        TextView postText = baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_good_title);
        postText.setText(myCollectionGlBean.getPost_title());
        postText = baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_good_content);
        postText.setText(myCollectionGlBean.getPost_excerpt());
        postText = baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_good_time);
        postText.setText(myCollectionGlBean.getPost_date());
        ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_good)).setOnClickListener(new CollectionSelectClickListener(0, this, myCollectionGlBean));
        // Mode 1 covers the rest of the row. CollectionSelectClickListener decides what each mode
        // does.
        baseViewHolder.itemView.setOnClickListener(new CollectionSelectClickListener(1, this, myCollectionGlBean));
    }

    public MyCollectionGoodAdapter(List<MyCollectionGlBean> list) {
        super(R.layout.list_item_my_collection_good, list);
    }
}
