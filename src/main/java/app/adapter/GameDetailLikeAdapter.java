/*
 * Renders a row of liked or related games with a picture, the game name and a name colour chosen
 * by the mode given at construction. Each row opens its game through GameDetailClickListener3.
 * Since mode is read on every bind, all rows of one adapter share the same colour unless the
 * public field is changed.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.GameDetailInfoBean;

import java.util.List;

import app.image.ImageLoader;

public final class GameDetailLikeAdapter extends BaseQuickAdapter<GameDetailInfoBean, BaseViewHolder> {

    /**
     * The mode is stored after super, and convert reads it on each bind to pick the name colour.
     */
    public GameDetailLikeAdapter(List<GameDetailInfoBean> data, int mode) {
        super(R.layout.list_item_game_detail_info_like, data);
        this.mode = mode;
    }

    // 1 shows the name in white, otherwise dark
    public int mode;

    @Override
    public void convert(BaseViewHolder helper, GameDetailInfoBean item) {
        Context context = getContext();
        String pic = item.getPic1();
        ImageLoader.loadTransformedImage(context, pic,
                (ImageView) helper.itemView.findViewById(R.id.iv_item_game_detail_info_like),
                10, R.mipmap.default_img);

        ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_info_like_name))
                .setText(item.getGamename());

        // Both branches set a colour, so a recycled row never keeps the colour from an earlier
        // bind; for example, mode 0 or 2 both give color_1b1b1b.
        if (mode == 1) {
            ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_info_like_name))
                    .setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_info_like_name))
                    .setTextColor(getContext().getResources().getColor(R.color.color_1b1b1b));
        }

        // The listener is replaced on each bind, so the click follows the item now shown in this
        // row.
        helper.itemView.setOnClickListener(new GameDetailClickListener3(this, item));
    }
}
