/*
 * Binds special card entries into rows that show the card name, two gold-coin reward texts and the
 * price. The first position gets a 14dp left margin, and a background is chosen from the days
 * field. Every branch writes its value again because the adapter reuses row views.
 */
package app.adapter

import android.widget.LinearLayout
import app.view.PayCallback.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.SpecialCardListBean
import kotlinx.android.synthetic.main.list_item_special_card_list.view.*

class SpecialCardAdapter2(data: MutableList<SpecialCardListBean.CDTO>) : BaseQuickAdapter<SpecialCardListBean.CDTO, BaseViewHolder>(R.layout.list_item_special_card_list,data)  {
  override fun convert(holder: BaseViewHolder, cdto: SpecialCardListBean.CDTO) {

    // 设置 LinearLayout 对象距离左侧边框的距离
    var layoutParams:LinearLayout.LayoutParams

    // layoutPosition 0 is the first row. The else branch resets the margin to 0 so that a view
    // reused from the first row does not keep its 14dp inset.
    if(holder.layoutPosition == 0){
      layoutParams = holder.itemView.ll_item_special_card_list.layoutParams as LinearLayout.LayoutParams
      layoutParams!!.leftMargin = AppUtils.dpToPx(context, 14)
    }else{
      layoutParams = holder.itemView.ll_item_special_card_list.layoutParams as LinearLayout.LayoutParams
      layoutParams!!.leftMargin = AppUtils.dpToPx(context, 0)
    }

    holder.itemView.tv_item_special_card_list_name.text = cdto.card_name
    // The coin amounts are joined into the text as they are, for example first_jinbi "100" gives
    // "开卡当天自动发放100金币".
    holder.itemView.tv_item_special_card_list_1.text = "开卡当天自动发放"+cdto.first_jinbi+"金币"
    holder.itemView.tv_item_special_card_list_2.text = "每天可领"+cdto.second_jinbi+"金币"
    holder.itemView.tv_item_special_card_list_price.text = cdto.price

     // days is compared as a string; values other than "7" and "30" clear the background the
     // reused view may already have.
     if(cdto.days == "7"){
       holder.itemView.ll_item_special_card_list.setBackgroundResource(R.mipmap.bg_card_zk)
     }else if(cdto.days == "30"){
       holder.itemView.ll_item_special_card_list.setBackgroundResource(R.mipmap.bg_card_yk)
     }else{
       holder.itemView.ll_item_special_card_list.setBackgroundResource(0)
     }
  }
 }
