/*
 * Binds suggested games into rows showing a cover image and the game name. A click on a row goes
 * to a GameDetailClickListener2 built with this adapter and that row's item.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyDownloadBean;

import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MyDownloadLikeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    public MyDownloadLikeAdapter(List<MyDownloadBean.YourLikeDTO> list) {
        super(R.layout.list_item_my_download_update_like, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object yourLikeDTO) {
        // The cast throws ClassCastException if the data list holds anything other than
        // YourLikeDTO.
        MyDownloadBean.YourLikeDTO yourLikeDTO2 = (MyDownloadBean.YourLikeDTO) yourLikeDTO;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(yourLikeDTO2, "item");
        // Passes pic1, the head ImageView, 10 and default_img to loadTransformedImage, the same
        // numbers the classification adapter gives loadCornerImage.
        ImageLoader.loadTransformedImage(getContext(), yourLikeDTO2.getPic1(), (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_my_download_like_head), 10, R.mipmap.default_img);
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_my_download_like_name);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_item_my_download_like_name");
        textView.setText(yourLikeDTO2.getGamename());
        // The listener is created per bind, so it always holds the item now shown in the row.
        baseViewHolder.itemView.setOnClickListener(new GameDetailClickListener2(this, yourLikeDTO2));
    }
}
