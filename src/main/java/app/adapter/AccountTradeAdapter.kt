/*
 * Binds each ShopCommandBean into a list card showing the game picture, name, title, time, current
 * price, struck-through old price and discount, then attaches a ShopCommandClickListener that
 * holds the adapter and the item. The card's side margins depend on whether its position is odd or
 * even, so neighbouring cards mirror each other's spacing.
 */
package app.adapter

import android.graphics.Paint
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.ShopCommandBean
import app.image.ImageLoader
import app.view.PayCallback.AppUtils
import kotlinx.android.synthetic.main.list_item_account_trade.view.*

class AccountTradeAdapter(data: MutableList<ShopCommandBean>) :
    BaseQuickAdapter<ShopCommandBean, BaseViewHolder>(R.layout.list_item_account_trade, data) {
    override fun convert(holder: BaseViewHolder, item: ShopCommandBean) {
        ImageLoader.loadPlaceholderImage(context,item.pic1,holder.itemView.iv_item_account_trade_pic,R.mipmap.default_img)
        // Both margins are set in each branch because holders are recycled. For example, position
        // 1 gets 11dp left and 3dp right, while position 2 gets 3dp left and 11dp right.
        if (holder.layoutPosition % 2 == 1) {
            (holder.itemView.cv_item_account_trade.layoutParams as LinearLayout.LayoutParams).leftMargin =
                AppUtils.dpToPx(context, 11)
            (holder.itemView.cv_item_account_trade.layoutParams as LinearLayout.LayoutParams).rightMargin =
                AppUtils.dpToPx(context, 3)
        } else {
            (holder.itemView.cv_item_account_trade.layoutParams as LinearLayout.LayoutParams).leftMargin =
                AppUtils.dpToPx(context, 3)
            (holder.itemView.cv_item_account_trade.layoutParams as LinearLayout.LayoutParams).rightMargin =
                AppUtils.dpToPx(context, 11)
        }
        holder.itemView.tv_item_account_trade_name.text = item.gamename
        holder.itemView.tv_item_account_trade_content.text = item.title
        holder.itemView.tv_item_account_trade_time.text = item.time
        holder.itemView.tv_item_account_trade_price.text =
            StringBuilder().append("¥")
                .append(item.prices).toString()
        // The old price comes from item.hint and uses the same ¥ prefix as the current price, so a
        // hint of 99 shows as ¥99.
        holder.itemView.tv_item_account_trade_price_old.text =
            StringBuilder().append("¥")
                .append(item.hint.toString()).toString()
        holder.itemView.tv_item_account_trade_discount.text = item.discount
        // Assigning flags replaces all the paint flags with strike-through alone rather than
        // adding it to the ones already set.
        holder.itemView.tv_item_account_trade_price_old.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        holder.itemView.setOnClickListener(ShopCommandClickListener(this, item))
    }
}
