/*
 * Single-choice grid adapter: each cell shows one string from the array given to setData, plus a
 * check image that is marked only for the cell at lastPosition. Cells are recycled through a
 * ViewHolder stored as the view's tag.
 */
package com.elmefen.btbox.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmefen.btbox.R;

public class MyGridViewAdapter extends BaseAdapter {
    private String[] items = null;
    private Context mContext;
    /**
     * Index of the marked cell; a value outside the array marks no cell.
     */
    private int lastPosition;
    public MyGridViewAdapter(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * Must be called before the grid asks for the count, since items starts as null. Neither
     * setter calls notifyDataSetChanged, so the caller has to refresh the grid.
     */
    public void setData(String[] items, int lastp) {
        this.items = items;
        lastPosition = lastp;
    }

    public void setSeclection(int position) {
        lastPosition = position;
    }


    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the string at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView = null;
        ViewHolder vh = null;
        // A new cell is inflated only when there is no view to reuse; a reused view carries its
        // holder in its tag.
        if (view == null) {
            vh = new ViewHolder();
            itemView = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_item_gridview, null);
            vh.text = itemView.findViewById(R.id.idGridviewTextview);
            vh.check = itemView.findViewById(R.id.idGridviewCheck);

            itemView.setTag(vh); // 将 ViewHolder标记到view
        } else {
            vh = (ViewHolder) view.getTag();
            itemView = view;
        }
        // Concatenating with "" turns a null entry into the text "null".
        vh.text.setText("" + items[i]);

        // Each call sets the image in both branches, so a recycled cell never keeps the previous
        // mark.
        if (lastPosition ==i) {
            //选中项显示选中图标
            vh.check.setBackgroundResource(R.mipmap.xuanzhong);

        } else {
            vh.check.setBackgroundResource(R.mipmap.weixuanzhong);

        }
        return itemView;
    }

    class ViewHolder {
        private TextView text;
        private ImageView check;
    }
}
