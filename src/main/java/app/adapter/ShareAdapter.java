/*
 * Binds each share target label to a row and picks its icon by row position, so the list order
 * must match the icon mapping. Positions 0, 1 and 3 get fixed icons, and every other position
 * falls back to the QQ icon.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;

import java.util.List;

public final class ShareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShareAdapter(List<String> list) {
        super(R.layout.list_item_share, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, String str) {
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_share_name);
        textView.setText(str);
        ImageView imageView = (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_share);
        // The icon comes from the holder's position, not from the string, so a label at position 2
        // shows the QQ icon whatever its text says.
        int layoutPosition = baseViewHolder.getLayoutPosition();
        // the icon follows the position; any other position shows the QQ icon
        int icon = R.mipmap.icon_share_qq;
        if (layoutPosition == 0) {
            icon = R.mipmap.icon_share_wx;
        } else if (layoutPosition == 1) {
            icon = R.mipmap.icon_share_wx_circle;
        } else if (layoutPosition == 3) {
            icon = R.mipmap.icon_share_qq_zone;
        }
        imageView.setImageResource(icon);
    }
}
