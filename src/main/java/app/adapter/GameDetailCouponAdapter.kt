/*
 * Binds each game-detail coupon row from a GameDetailDiscountBean: reduce_number goes into the
 * amount text, fit_number is wrapped in fixed label text, and is_have picks one of two looks. When
 * is_have is 1, the row gets the bg_detail_coupon_un background, the iv_item_game_detail_coupon_un
 * image is shown, and the text turns white. Any other value gives the normal background, hides
 * that image and uses two other colors. Both branches set every property they touch, so a recycled
 * row keeps nothing from its last item.
 */
package app.adapter

import android.view.View
import android.widget.RelativeLayout
import app.view.PayCallback.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GameDetailDiscountBean
import kotlinx.android.synthetic.main.list_item_game_detail_coupon.view.*

class GameDetailCouponAdapter(data: MutableList<GameDetailDiscountBean>) : BaseQuickAdapter<GameDetailDiscountBean, BaseViewHolder>(R.layout.list_item_game_detail_coupon, data) {

    override fun convert(holder: BaseViewHolder, item: GameDetailDiscountBean) {
        val gameDetailDiscountBean = item
        // Only the first coupon gets a left inset. Every other position resets it to 0 because
        // item views are recycled, and a view reused from the first coupon would otherwise keep
        // its margin.
        if (holder.layoutPosition - headerLayoutCount == 0) {
            // The value is in dp and converted to px below. It is 15 normally and 6 when hasHeaderLayout() is
            // true.
            var leftMargin = 15
            if (hasHeaderLayout()) {
                leftMargin = 6
            }
            (holder.itemView.ll_item_game_detail_coupon.layoutParams as RelativeLayout.LayoutParams).leftMargin = AppUtils.dpToPx(context, leftMargin)
        } else {
            (holder.itemView.ll_item_game_detail_coupon.layoutParams as RelativeLayout.LayoutParams).leftMargin = 0
        }

        holder.itemView.tv_item_game_detail_coupon_money.text = gameDetailDiscountBean.reduce_number
        holder.itemView.tv_item_game_detail_coupon_all.text = "满" + gameDetailDiscountBean.fit_number + "元可用"
        // This holds a color resource id, not a resolved color. It is resolved once at the end, so
        // the amount and the action label share the state's color (white or color_FF3223).
        var color: Int
        if (gameDetailDiscountBean.is_have == 1) {
            holder.itemView.tv_item_game_detail_coupon_get.text = "已领取"
            holder.itemView.ll_item_game_detail_coupon.setBackgroundResource(R.mipmap.bg_detail_coupon_un)
            holder.itemView.iv_item_game_detail_coupon_un.visibility = View.VISIBLE
            holder.itemView.tv_item_game_detail_coupon_lab.setTextColor(context.resources.getColor(R.color.white))
            holder.itemView.tv_item_game_detail_coupon_all.setTextColor(context.resources.getColor(R.color.white))
            color = R.color.white
        } else {
            holder.itemView.tv_item_game_detail_coupon_get.text = "领取"
            holder.itemView.ll_item_game_detail_coupon.setBackgroundResource(R.mipmap.bg_detail_coupon_normal)
            holder.itemView.iv_item_game_detail_coupon_un.visibility = View.GONE
            holder.itemView.tv_item_game_detail_coupon_lab.setTextColor(context.resources.getColor(R.color.color_FF3223))
            holder.itemView.tv_item_game_detail_coupon_all.setTextColor(context.resources.getColor(R.color.color_626262))
            color = R.color.color_FF3223
        }
        holder.itemView.tv_item_game_detail_coupon_money.setTextColor(context.resources.getColor(color))
        holder.itemView.tv_item_game_detail_coupon_get.setTextColor(context.resources.getColor(color))
    }
}
