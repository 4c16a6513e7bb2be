/*
 * Fills each list_item_my_tools row from a MyToolsBean, setting the icon from the bean's resource
 * id and the title text; no click handling is attached here.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyToolsBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 我的Adapter
 */
public final class MyToolsAdapter extends BaseQuickAdapter {

    public MyToolsAdapter(List<MyToolsBean> data) {
        super(R.layout.list_item_my_tools, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object obj) {
        // The bean's icon id goes straight to setImageResource, so it must be a drawable resource
        // id rather than a URL or path.
        MyToolsBean item = (MyToolsBean) obj;
        ((ImageView) helper.itemView.findViewById(R.id.iv_item_my_tools)).setImageResource(item.getIconId());
        TextView textView = (TextView) helper.itemView.findViewById(R.id.tv_item_my_tools_title);
        textView.setText(item.getTitle());
    }
}
