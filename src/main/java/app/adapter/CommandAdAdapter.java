/*
 * Binds each CommandAdBean to a row with its icon resource and title. Clicks go to a
 * HomeMenuClickListener built from this adapter and the row's holder.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CommandAdBean;

import java.util.List;

public final class CommandAdAdapter extends BaseQuickAdapter<CommandAdBean, BaseViewHolder> {

    public CommandAdAdapter(List<CommandAdBean> data) {
        super(R.layout.list_item_command_ad, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final CommandAdBean item) {

        ((ImageView) helper.itemView.findViewById(R.id.iv_item_command_ad_ic)).setImageResource(item.getImageId());
        ((TextView) helper.itemView.findViewById(R.id.tv_item_command_ad_title)).setText(item.getTitle());
        // A new listener is set on every bind, so a recycled row never keeps the listener of the
        // item it showed before.
        helper.itemView.setOnClickListener(new HomeMenuClickListener(this, helper));
    }

}
