/*
 * Binds NoviceResult gift entries into rows through BaseQuickAdapter, which calls convert once for
 * each visible item. convert fills the image, name, remaining count and excerpt. It registers the
 * button as a child click target and sets the button to either a claimed style or its original
 * style.
 */
package com.elmefen.btbox.adapter;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.NoviceResult;

import java.util.List;

public class GiftListAdapter extends BaseQuickAdapter<NoviceResult.ListsBean, BaseViewHolder> {


    public GiftListAdapter(int layoutResId, @Nullable List<NoviceResult.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoviceResult.ListsBean item) {

        TextView tv = helper.getView(R.id.tv_content);
        TextView tv2 = helper.getView(R.id.game_tv_size);
        TextView tv3 = helper.getView(R.id.game_tv_content);
        SimpleDraweeView image = helper.getView(R.id.game_item_sdv);
        Button btn = helper.getView(R.id.btn_download);
        // Registers the button id so that taps on it reach the adapter's child-click callback
        // rather than the row click.
        helper.addOnClickListener(R.id.btn_download);

        image.setImageURI(Uri.parse(item.getCard_image()));
        tv.setText(item.getName());
        tv2.setText("剩余：" + item.getRemain_num() + "");
        tv3.setText(item.getExcerpt());
        // The first bind of a button view stores its original text and colours as a two-element
        // array under the tag key R.id.btn_download. Later binds of the same recycled view read
        // that array back, so an unclaimed item restores the layout defaults instead of inheriting
        // the claimed label from an earlier item.
        Object[] defaults = (Object[]) btn.getTag(R.id.btn_download);
        if (defaults == null) {
            defaults = new Object[]{btn.getText(), btn.getTextColors()};
            btn.setTag(R.id.btn_download, defaults);
        }
        if (item.getStatus() == 1) {
            btn.setText("已领取");
            btn.setTextColor(getContext().getResources().getColor(R.color.common_text_gray_l));
        } else {
            btn.setText((CharSequence) defaults[0]);
            btn.setTextColor((ColorStateList) defaults[1]);
        }

    }

}
