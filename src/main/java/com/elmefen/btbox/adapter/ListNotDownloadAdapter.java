/*
 * Fills ListView rows for apps that are not yet installed from a plain list of strings, each shown
 * as the row's only text. Every getView call inflates a new row without using convertView. It then
 * attaches a button listener and a long-click listener, both of which receive the row view and its
 * position. Both listeners are called without a null check, so they must be set before any row is
 * touched.
 */
package com.elmefen.btbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.elmefen.btbox.R;

import java.util.List;

public class ListNotDownloadAdapter extends BaseAdapter {

    private LayoutInflater mInflater = null;

    private List<String> datas;

    private OnItemButtonClickListener mOnItemButtonClickListener;
    private OnItemLongClickListener onItemLongClickListener;


    public ListNotDownloadAdapter(List<String> datas, Context context) {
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

        // No item is exposed here; the label string is reached only through the list passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflating with a null root on every call means rows are never reused and the layout
        // root's layout_ attributes are dropped.
        final View itemView = mInflater.inflate(R.layout.fragment_notinstalled_item, null);

        TextView tv = (TextView) itemView.findViewById(R.id.tv_content);

        tv.setText(datas.get(position));


        Button bt = (Button) itemView.findViewById(R.id.btn_download);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was created.
                mOnItemButtonClickListener.onItemClick(itemView, position);
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                onItemLongClickListener.onItemClick(itemView, position);
                // Returning false lets a normal click still follow the long press.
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
