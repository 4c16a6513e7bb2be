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

/**
 * Goods list with two layouts. View type 0 shows one wide picture, and type 1 shows a horizontal
 * strip of photos.
 */
public final class GoodAdapter extends BaseMultiItemQuickAdapter {
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        BaseViewHolder baseViewHolder2 = baseViewHolder;
        GoodBean.ListDTO listDTO2 = (GoodBean.ListDTO) obj;
        ImageLoader.loadSquareThumb100WithTransform(getContext(), listDTO2.getPic1(), (ImageView) baseViewHolder2.itemView.findViewById(R.id.iv_item_good_logo), 10, R.mipmap.default_img);
        TextView textView = (TextView) baseViewHolder2.itemView.findViewById(R.id.tv_item_good_title);
        textView.setText(listDTO2.getGamename());
        TextView textView2 = (TextView) baseViewHolder2.itemView.findViewById(R.id.tv_item_good_type);
        textView2.setText(listDTO2.getTypeword());
        TextView textView3 = (TextView) baseViewHolder2.itemView.findViewById(R.id.tv_item_good_content);
        textView3.setText(listDTO2.getContent());
        // Type 0 uses pic4 as its single image. Any other type lists the item's photo entries
        // instead.
        if (baseViewHolder.getItemViewType() == 0) {
            ImageLoader.loadImageW720WithTransform(getContext(), listDTO2.getPic4(), (ImageView) baseViewHolder2.itemView.findViewById(R.id.iv_item_good_pic), 10, R.mipmap.default_img);
        } else {
            RecyclerView recyclerView = (RecyclerView) baseViewHolder2.itemView.findViewById(R.id.rv_item_good_pic);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the order is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            RecyclerView recyclerView2 = (RecyclerView) baseViewHolder2.itemView.findViewById(R.id.rv_item_good_pic);
            List<GoodBean.ListDTO.PhotoDTO> photo = listDTO2.getPhoto();
            // A fresh GoodPicAdapter is built on each bind, so a recycled row never keeps the
            // previous item's photos.
            recyclerView2.setAdapter(new GoodPicAdapter(photo));
        }
        baseViewHolder2.itemView.setOnClickListener(new GoodDetailClickListener(this, listDTO2));
    }

    /**
     * An item gets a layout only if its type is 0 or 1, as registered here.
     */
    public GoodAdapter(List list) {
        super(list);
        addItemType(0, R.layout.list_item_good);
        addItemType(1, R.layout.list_item_good1);
    }
}
