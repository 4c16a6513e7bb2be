/*
 * Fills ListView rows for downloaded apps from a list of MyAppInfo. Each getView call inflates a
 * new row, ignoring convertView, and sets the game name, the app name and the image drawable as
 * the icon's background. Button taps go to the button listener and long presses go to the
 * long-click listener, both with the row view and its position. Both listeners are called without
 * a null check, so they need to be set before the user can touch a row.
 */
package com.elmefen.btbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.MyAppInfo;

import java.util.List;

public class ListDownloadedAdapter extends BaseAdapter {

    private LayoutInflater mInflater = null;

    private List<MyAppInfo> datas;

    private OnItemButtonClickListener mOnItemButtonClickListener;

    private OnItemLongClickListener onItemLongClickListener;

    public ListDownloadedAdapter(List<MyAppInfo> datas, Context context) {
        this.datas = datas;
        mInflater = LayoutInflater.from(context);

    }

    public void setOnItemButtonClickListener(
            OnItemButtonClickListener onItemButtonClickListener) {
        mOnItemButtonClickListener = onItemButtonClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {

        // Items are not exposed through getItem; callers get positions from the listeners instead.
        return null;
    }

    @Override
    public long getItemId(int position) {

        // Every position reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call with no parent, so nothing is reused and the
        // layout root's layout_ attributes are not applied.
        final View itemView = mInflater.inflate(R.layout.fragment_downloaded, null);

        TextView tv = (TextView) itemView.findViewById(R.id.tv_content);
        TextView tv2 = (TextView) itemView.findViewById(R.id.game_tv_size);

        ImageView image = (ImageView) itemView.findViewById(R.id.game_item_sdv);

        tv.setText(datas.get(position).getGameName());
        tv2.setText(datas.get(position).getAppName());
        // getImage supplies a Drawable, which is set as the background rather than the image
        // content.
        image.setBackground(datas.get(position).getImage());
        Glide.with(itemView)
                .load(datas.get(position).getImage());
        Button bt = (Button) itemView.findViewById(R.id.btn_download);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one this row was built for, and it stays fixed
                // because each row is rebuilt on the next getView.
                mOnItemButtonClickListener.onItemClick(itemView, position);
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                onItemLongClickListener.onItemClick(itemView, position);
                // Returning false leaves the long press unconsumed, so the row can still receive a
                // normal click afterwards.
                return false;
            }
        });
        return itemView;
    }

    public interface OnItemButtonClickListener {

        void onItemClick(View view, int position);

    }

    public interface OnItemLongClickListener {
        void onItemClick(View view, int position);

    }
}
