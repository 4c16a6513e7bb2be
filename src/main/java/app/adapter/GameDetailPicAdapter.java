/*
 * Shows a game's photos as list items, loading each URL through ImageLoader and giving every row a
 * GameDetailImageClickListener that holds this adapter and the row's holder. All three
 * constructors lead into the two-argument one, which passes the layout to the base class,
 * null-checks its arguments and stores the color.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.GameDetailBean;

import java.util.List;

import app.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailPicAdapter extends BaseQuickAdapter<GameDetailBean.PhotoDTO, BaseViewHolder> {

    /**
     * Holds the color string chosen at construction, which is "#ffffff" unless another is passed.
     */
    public String color;


    // bit 2 of mask selects the default color instead of the given one
    public GameDetailPicAdapter(List list, String color, int mask) {
        // With mask 2 or 3 the color argument is ignored and "#ffffff" is used. With mask 0 or 1
        // the given color is kept and must be non-null.
        this(list, (mask & 2) != 0 ? "#ffffff" : color);
    }

    public GameDetailPicAdapter(List<GameDetailBean.PhotoDTO> data) {
        this(data, "#ffffff");
    }

    public GameDetailPicAdapter(List<GameDetailBean.PhotoDTO> data, String color) {
        super(R.layout.list_item_game_detail_info_pic, data);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(color, "color");
        this.color = color;
    }

    @Override
    public void convert(BaseViewHolder holder, GameDetailBean.PhotoDTO item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Context ctx = getContext();
        String url = item.getUrl();
        ImageView iv = holder.itemView.findViewById(R.id.iv_item_game_detail_info_pic);

        ImageLoader.loadTransformedImage(ctx, url, iv, 10, R.mipmap.default_img);

        View itemView = holder.itemView;
        itemView.setOnClickListener(new GameDetailImageClickListener(this, holder));
    }
}
