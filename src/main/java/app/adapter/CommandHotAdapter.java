/*
 * Shows each hot command theme's name in a row and sets a click listener that broadcasts the row's
 * bean, so the adapter itself holds no click state.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CommandHotBean;

import java.util.List;

public final class CommandHotAdapter extends BaseQuickAdapter {
   /**
    * Each element of the raw data list must be a CommandHotBean, or the cast throws.
    */
   @Override
    public void convert(BaseViewHolder helper, Object object) {
        CommandHotBean item = (CommandHotBean) object;
        TextView view = (TextView) helper.itemView.findViewById(R.id.tv_item_command_hot);
        view.setText(item.getTheme_name());
        helper.itemView.setOnClickListener(new CommandHotClickListener(item));
    }

    public CommandHotAdapter(List<CommandHotBean> data) {
        super(R.layout.list_item_command_hot, data);
    }
}
