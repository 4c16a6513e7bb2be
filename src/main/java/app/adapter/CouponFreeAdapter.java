/*
 * 优惠券列表的每一行：显示游戏图标、名称、大小和下载量，最多三个福利标签，以及一个横向子列表。 The item's deductions are shown by a nested
 * horizontal CouponFreeAdapter2. Tapping the game area opens that game's detail page through
 * CouponGameClickListener.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CouponFreeListBean;

import java.util.List;

import app.image.ImageLoader;

/**
 * 优惠券--免费Adapter
 *
 */
public final class CouponFreeAdapter extends BaseQuickAdapter<CouponFreeListBean.ListsDTO, BaseViewHolder> {

    public CouponFreeAdapter(List<CouponFreeListBean.ListsDTO> data) {
        super(R.layout.list_item_coupon_free, data);
    }

    /**
     * Each bind gives the nested RecyclerView a new horizontal LinearLayoutManager and a new
     * CouponFreeAdapter2 over this item's deductions, so a recycled row never shows the previous
     * item's coupons.
     */
    @Override
    public void convert(BaseViewHolder holder, final CouponFreeListBean.ListsDTO item) {
        ((RecyclerView) holder.itemView.findViewById(R.id.rv_item_coupon_free)).setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) holder.itemView.findViewById(R.id.rv_item_coupon_free)).setAdapter(new CouponFreeAdapter2(item.getDeductions()));

        ((TextView) holder.itemView.findViewById(R.id.tv_item_coupon_free_name)).setText(item.getGamename());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_coupon_free_type)).setText(item.getGamesize() + "  " + item.getDownloadnum());
        // The image goes into the square pic view. R.mipmap.default_img is the fallback while
        // loading or on failure.
        ImageLoader.loadSquareThumb100WithTransform(this.getContext(),item.getPic1(),(ImageView) holder.itemView.findViewById(R.id.iv_item_coupon_free_pic),10,R.mipmap.default_img);

        ((TextView) holder.itemView.findViewById(R.id.tv_item_coupon_free_type_1)).setVisibility(View.INVISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_coupon_free_type_2)).setVisibility(View.INVISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_coupon_free_type_3)).setVisibility(View.INVISIBLE);
        // 福利部分
        if (item.getFuli() != null) {
            // All three tags were set INVISIBLE just above, because recycled rows keep their old
            // visibility. Tag i is then shown only if the list has more than i entries. For
            // example, two entries show tags 1 and 2 and leave tag 3 hidden. Entries after the
            // third are ignored. INVISIBLE keeps the space, so the layout does not shift.
            if (item.getFuli().size() > 0) {
                ((TextView) holder.itemView.findViewById(R.id.tv_item_coupon_free_type_1)).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.tv_item_coupon_free_type_1)).setText(item.getFuli().get(0));
            }

            // Second tag: needs at least two entries.
            if (item.getFuli().size() > 1) {
                ((TextView) holder.itemView.findViewById(R.id.tv_item_coupon_free_type_2)).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.tv_item_coupon_free_type_2)).setText(item.getFuli().get(1));
            }

            // Third tag: needs at least three entries.
            if (item.getFuli().size() > 2) {
                ((TextView) holder.itemView.findViewById(R.id.tv_item_coupon_free_type_3)).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.tv_item_coupon_free_type_3)).setText(item.getFuli().get(2));
            }
        }

        ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_coupon_free_game)).setOnClickListener(new CouponGameClickListener(this, item));


    }
}
