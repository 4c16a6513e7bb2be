/*
 * Binds SaleGameListBean items into list_item_account_list rows, showing only the game picture and
 * name. No click listeners are attached here.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.SaleGameListBean;

import java.util.List;

public final class SaleGameAdapter extends BaseQuickAdapter {
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        SaleGameListBean saleGameListBean = (SaleGameListBean) obj;
        // The picture and the name are both set on every bind, replacing whatever a recycled row
        // showed before.
        ImageLoader.loadTransformedImage(getContext(), saleGameListBean.getPic(), (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_account_list_pic), 10, R.mipmap.default_img);
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_account_list_name);
        textView.setText(saleGameListBean.getGamename());
    }

    public SaleGameAdapter(List<SaleGameListBean> list) {
        super(R.layout.list_item_account_list, list);
    }
}
