/*
 * Binds one content row with a title, number, type and a wrapped content line, and shows the row's
 * image view only while the item is selected.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.SuperUContentBean;

import java.util.List;

public final class SuperUContentAdapter extends BaseQuickAdapter<SuperUContentBean, BaseViewHolder> {
    public SuperUContentAdapter(List<SuperUContentBean> data) {
        super(R.layout.list_item_super_u_content, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SuperUContentBean item) {
        TextView textView = holder.itemView.findViewById(R.id.tv_item_super_u_content_title);
        textView.setText(item.getTitle());
        TextView numText = holder.itemView.findViewById(R.id.tv_item_super_u_content_num);
        numText.setText(item.getNum());
        TextView typeText = holder.itemView.findViewById(R.id.tv_item_super_u_content_type);
        typeText.setText(item.getType());
        TextView contentText = holder.itemView.findViewById(R.id.tv_item_super_u_content_content);
        // The content value is placed between a fixed Chinese prefix and suffix to form one
        // string.
        contentText.setText(new StringBuilder().append("返").append(item.getContent()).append("平台币").toString());
        boolean isSelect = item.isSelect();


        ImageView imageView = holder.itemView.findViewById(R.id.iv_item_super_u_content);
        // Visibility is set on every bind, so a recycled row never keeps another item's mark; GONE
        // removes the image's space when the item is unselected.
        imageView.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }
}
