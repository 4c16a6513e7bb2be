/*
 * Binds one account-trade listing per row: a picture with a placeholder, game name, title, time,
 * current price, a struck-through old price and the discount. It then sets a click handler that
 * receives both the adapter and the item. The row layout comes from the constructor, and the base
 * adapter calls convert for each row it shows.
 */
package app.adapter;

import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.AccountTradeListBean;

import java.util.List;

import app.image.ImageLoader;
import android.graphics.Paint;

public final class AccountTradeAdapter2 extends BaseQuickAdapter {
    /**
     * The adapter is raw, so each element of the data list must be an
     * AccountTradeListBean.ListsDTO, or the cast throws ClassCastException.
     */
    @Override
    public void convert(BaseViewHolder holder, Object object) {
        AccountTradeListBean.ListsDTO item = (AccountTradeListBean.ListsDTO) object;
        ImageLoader.loadPlaceholderImage(this.getContext(), item.getPic1(), (ImageView) holder.itemView.findViewById(R.id.iv_item_account_trade_pic), R.mipmap.default_img);
        TextView view = (TextView) holder.itemView.findViewById(R.id.tv_item_account_trade_name);
        view.setText(item.getGamename());
        view = (TextView) holder.itemView.findViewById(R.id.tv_item_account_trade_content);
        view.setText(item.getTitle());
        view = (TextView) holder.itemView.findViewById(R.id.tv_item_account_trade_time);
        view.setText(item.getTime());
        view = (TextView) holder.itemView.findViewById(R.id.tv_item_account_trade_price);
        view.setText((new StringBuilder("¥")).append(item.getPrices()).toString());
        view = (TextView) holder.itemView.findViewById(R.id.tv_item_account_trade_price_old);
        // getHint must not be null, because toString is called on it. getPrices above is appended
        // as it is, so a null there is printed as the text null.
        view.setText("¥" + item.getHint().toString());
        view = (TextView) holder.itemView.findViewById(R.id.tv_item_account_trade_discount);
        view.setText(item.getDiscount());
        view = (TextView) holder.itemView.findViewById(R.id.tv_item_account_trade_price_old);
        TextPaint paint = view.getPaint();
        // strike through the old price
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.itemView.setOnClickListener(new AccountTradeClickListener(this, item));
    }

    public AccountTradeAdapter2(List<AccountTradeListBean.ListsDTO> data) {
        super(R.layout.list_item_account_trade, data);
    }
}
