/*
 * Shows each game of a classification as a row with a rounded-corner cover image and the game
 * name, and hands a tap anywhere on the row to a ClassificationClickListener built from this
 * adapter and that game entry.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.ClassificationGoodBean;

import java.util.List;

import app.image.ImageLoader;

public final class GameClassificationAdapter extends BaseQuickAdapter {
    public GameClassificationAdapter(List<ClassificationGoodBean.DataDTO.GameListDTO> data) {
        super(R.layout.list_item_classification_content2_list, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        ClassificationGoodBean.DataDTO.GameListDTO gameListDTO = (ClassificationGoodBean.DataDTO.GameListDTO) obj;
        Context context = getContext();
        String pic1 = gameListDTO.getPic1();
        View itemView = baseViewHolder.itemView;
        ImageView imageView = itemView.findViewById(R.id.iv_item_classification_content2_list_head);
        // The cover is loaded with a corner value of 10 and falls back to the default_img
        // placeholder.
        ImageLoader.loadCornerImage(context, pic1, imageView, 10, R.mipmap.default_img);
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content2_list_name);
        textView.setText(gameListDTO.getGamename());
        // A fresh listener is set on every bind, so a recycled row always opens the game it
        // currently shows.
        baseViewHolder.itemView.setOnClickListener(new ClassificationClickListener(this, gameListDTO));
    }
}
