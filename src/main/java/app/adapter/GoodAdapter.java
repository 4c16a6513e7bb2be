/*
 * Binds GoodBean.ListDTO items into two layouts registered in the constructor. Type 0 uses
 * list_item_good with one large picture. Type 1 uses list_item_good1 with a horizontal strip of
 * photos. Both types fill the logo, title, type word and content, and every row opens detail
 * through GoodDetailClickListener. BaseMultiItemQuickAdapter takes each item's view type from the
 * item itself.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.GoodBean;

import java.util.List;

public final class GoodAdapter extends BaseMultiItemQuickAdapter {
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        BaseViewHolder holder = baseViewHolder;
        GoodBean.ListDTO item = (GoodBean.ListDTO) obj;
        ImageLoader.loadSquareThumb100WithTransform(getContext(), item.getPic1(), (ImageView) holder.itemView.findViewById(R.id.iv_item_good_logo), 10, R.mipmap.default_img);
        TextView textView = holder.itemView.findViewById(R.id.tv_item_good_title);
        textView.setText(item.getGamename());
        TextView typeText = holder.itemView.findViewById(R.id.tv_item_good_type);
        typeText.setText(item.getTypeword());
        TextView contentText = holder.itemView.findViewById(R.id.tv_item_good_content);
        contentText.setText(item.getContent());
        // Only view type 0 loads pic4 into the single image; every other type takes the
        // photo-strip branch.
        if (baseViewHolder.getItemViewType() == 0) {
            ImageLoader.loadImageW720WithTransform(getContext(), item.getPic4(), (ImageView) holder.itemView.findViewById(R.id.iv_item_good_pic), 10, R.mipmap.default_img);
        } else {
            RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_item_good_pic);
            // Orientation 0 is horizontal, not reversed. A new layout manager and GoodPicAdapter
            // are made on each bind, so a recycled row drops the previous item's photos.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            RecyclerView recyclerViewForAdapter = holder.itemView.findViewById(R.id.rv_item_good_pic);
            List<GoodBean.ListDTO.PhotoDTO> photo = item.getPhoto();
            recyclerViewForAdapter.setAdapter(new GoodPicAdapter(photo));
        }
        holder.itemView.setOnClickListener(new GoodDetailClickListener(this, item));
    }

    /**
     * Only view types 0 and 1 have layouts here.
     */
    public GoodAdapter(List list) {
        super(list);
        addItemType(0, R.layout.list_item_good);
        addItemType(1, R.layout.list_item_good1);
    }
}
