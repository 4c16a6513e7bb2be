/*
 * Binds GameDetailTradeBean.ListsDTO items into list_item_game_detail_trade rows in one of two
 * colour schemes chosen by style, and implements the library's LoadMoreModule. For each row
 * convert first picks a background from the row's place in the list so that the rows form one
 * rounded block. Next it sets the divider and all six text colours, then fills the image and
 * texts, strikes through the price and attaches a TradeItemClickListener. Position checks compare
 * getLayoutPosition with getData().size() as they are at bind time. Every view touched is reset on
 * each bind, so reused holders carry nothing over from their previous row.
 */
package app.adapter;

import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.GameDetailTradeBean;

import java.util.List;

import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import common.util.ActivityUtils;
import android.graphics.Paint;

public final class GameDetailTradeAdapter
        extends com.chad.library.adapter.base.BaseQuickAdapter
        implements com.chad.library.adapter.base.module.LoadMoreModule {
    // 1 selects the white text / white5 background scheme
    public int style;

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        // Set in both branches below before it is applied to the divider view.
        int visibility;
        GameDetailTradeBean.ListsDTO item =
                (GameDetailTradeBean.ListsDTO) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Backgrounds by position: a lone row gets the fully rounded shape, position 0 the l_r
        // shape, the last position the l_r_2 shape, and middle rows a flat colour. With three
        // rows, positions 0, 1 and 2 get l_r, flat and l_r_2. The size check comes first because a
        // lone row is both first and last; without it that row would get only the l_r shape.
        if (this.style == 1) {
            if (getData().size() == 1) {
                ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_game_detail_trade)).setBackgroundResource(R.drawable.bg_white5_round10_shape);
            } else if (holder.getLayoutPosition() == 0) {
                ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_game_detail_trade)).setBackgroundResource(R.drawable.bg_white5_l_r_round10_shape);
            } else if (holder.getLayoutPosition() == getData().size() - 1) {
                ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_game_detail_trade)).setBackgroundResource(R.drawable.bg_white5_l_r_2_round10_shape);
            } else {
                ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_game_detail_trade)).setBackgroundColor(this.getContext().getResources().getColor(R.color.white5));
            }
            View view = holder.itemView.findViewById(R.id.view_item_game_detail_trade);
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView.view_item_game_detail_trade");
            // In this scheme no row shows the divider.
            visibility = View.GONE;
            view.setVisibility(visibility);
        } else {
            // Same position rules as above, using the white shapes and the white colour instead of
            // the white5 ones.
            if (getData().size() == 1) {
                ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_game_detail_trade)).setBackgroundResource(R.drawable.bg_white_round10_shape);
            } else if (holder.getLayoutPosition() == 0) {
                ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_game_detail_trade)).setBackgroundResource(R.drawable.bg_white_l_r_round10_shape);
            } else if (holder.getLayoutPosition() == getData().size() - 1) {
                ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_game_detail_trade)).setBackgroundResource(R.drawable.bg_white_l_r_2_round10_shape);
            } else {
                ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_game_detail_trade)).setBackgroundColor(this.getContext().getResources().getColor(R.color.white));
            }
            View view = holder.itemView.findViewById(R.id.view_item_game_detail_trade);
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView.view_item_game_detail_trade");
            // Every row but the last shows its divider
            visibility = View.GONE;
            // With three rows, positions 0 and 1 show the divider and position 2 hides it; a lone
            // row hides it as well.
            if (holder.getLayoutPosition() != getData().size() - 1) {
                visibility = View.VISIBLE;
            }
            view.setVisibility(visibility);
        }
        // All six text colours are set on every bind in both schemes, so a reused holder never
        // keeps the other scheme's colours. In the default scheme, content and name use 1b1b1b,
        // price and time use 626262, and the price label and coupon use ff4d00.
        if (this.style == 1) {
            ActivityUtils.setTextColorRes(this, R.color.white, ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_trade_content)));

            ActivityUtils.setTextColorRes(this, R.color.white, ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_trade_price)));

            ActivityUtils.setTextColorRes(this, R.color.white, ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_trade_price_lab)));

            ActivityUtils.setTextColorRes(this, R.color.white, ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_trade_coupon)));

            ActivityUtils.setTextColorRes(this, R.color.white, ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_trade_name)));

            ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_trade_time)).setTextColor(this.getContext().getResources().getColor(R.color.white));
        } else {
            ActivityUtils.setTextColorRes(this, R.color.color_1b1b1b, ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_trade_content)));

            ActivityUtils.setTextColorRes(this, R.color.color_626262, ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_trade_price)));

            ActivityUtils.setTextColorRes(this, R.color.color_ff4d00, ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_trade_price_lab)));

            ActivityUtils.setTextColorRes(this, R.color.color_ff4d00, ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_trade_coupon)));

            ActivityUtils.setTextColorRes(this, R.color.color_1b1b1b, ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_trade_name)));

            ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_trade_time)).setTextColor(this.getContext().getResources().getColor(R.color.color_626262));
        }
        
        // The image comes from pic1; ImageLoader also receives 10 and the default_img mipmap.
        ImageLoader.loadTransformedImage(this.getContext(), item.getPic1(), ((ImageView) holder.itemView.findViewById(R.id.iv_item_game_detail_trade_img)), 10, R.mipmap.default_img);
        TextView textView = holder.itemView.findViewById(R.id.tv_item_game_detail_trade_content);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_item_game_detail_trade_content");
        textView.setText(item.getTitle());
        TextView priceText = holder.itemView.findViewById(R.id.tv_item_game_detail_trade_price);
        Intrinsics.checkNotNullExpressionValue(priceText, "holder.itemView.tv_item_game_detail_trade_price");
        // The struck-through price is the original one, the hint; the coupon view shows the price asked.
        priceText.setText(item.getHint());
        TextView couponText = holder.itemView.findViewById(R.id.tv_item_game_detail_trade_coupon);
        Intrinsics.checkNotNullExpressionValue(couponText, "holder.itemView.tv_item_game_detail_trade_coupon");
        // The coupon view shows the prices field.
        couponText.setText(item.getPrices());
        TextView nameText = holder.itemView.findViewById(R.id.tv_item_game_detail_trade_name);
        Intrinsics.checkNotNullExpressionValue(nameText, "holder.itemView.tv_item_game_detail_trade_name");
        nameText.setText(item.getGamename());
        TextView timeText = holder.itemView.findViewById(R.id.tv_item_game_detail_trade_time);
        Intrinsics.checkNotNullExpressionValue(timeText, "holder.itemView.tv_item_game_detail_trade_time");
        timeText.setText(item.getTime());
        // The same price view is looked up again so that its paint can be changed.
        TextView struckPriceText = holder.itemView.findViewById(R.id.tv_item_game_detail_trade_price);
        Intrinsics.checkNotNullExpressionValue(struckPriceText, "holder.itemView.tv_item_game_detail_trade_price");
        // The paint belongs to the TextView, so the flag set below stays on that view across
        // rebinds.
        TextPaint paint = struckPriceText.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "holder.itemView.tv_item_…_detail_trade_price.paint");
        // Strike through the price text
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A new listener on every bind ties the click to this row's id and gid.
        holder.itemView.setOnClickListener(new TradeItemClickListener(this, item));

    }

    /**
     * Rows are inflated from list_item_game_detail_trade; a null list fails the Kotlin parameter
     * check with an exception after it has been passed to the base class.
     */
    public GameDetailTradeAdapter(List<GameDetailTradeBean.ListsDTO> list, int style) {
        super(R.layout.list_item_game_detail_trade, list);
        Intrinsics.checkNotNullParameter(list, "data");
        this.style = style;
    }
}
