/*
 * Binds a list of MallResult.CBean entries to grid cells through Android's BaseAdapter contract.
 * getCount reports the list size, and getView builds each cell for a position. Each cell gets the
 * item image through Glide, the name, the price with a fixed unit suffix and the quantity with
 * another suffix. A tap on a cell is forwarded to the registered OnItemClickListener along with
 * that cell's position.
 */
package com.elmefen.btbox.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.MallResult;

import java.util.List;

public class MallAdapter extends BaseAdapter {
    private LayoutInflater mInflater = null;
    private List<MallResult.CBean> datas;

    public MallAdapter(Context context, List<MallResult.CBean> datas) {
        mInflater = LayoutInflater.from(context);
        // The caller's list is kept as is, so later changes to it show up once the host asks the
        // view to redraw.
        this.datas = datas;

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // Every position passed to getView indexes this same list, so the count must match it.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    //内部类单击
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is ignored, so no state carries
        // over between positions.
        final View itemView = mInflater.inflate(R.layout.activity_mall_gv_item, null);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the cell is built, and the listener is called
                // without a check, so it must be set before cells can be tapped.
                mOnItemClickListener.onItemClick(itemView, position);
            }
        });

        ImageView im = (ImageView) itemView.findViewById(R.id.mall_item_sdv);

        im.setImageURI(Uri.parse(datas.get(position).getImage()));
        // Glide loads the same image string into the view asynchronously after the direct URI set
        // above.
        Glide.with(im)
                .load(datas.get(position).getImage())
                .into(im);

        TextView tvName = (TextView) itemView.findViewById(R.id.mall_item_tv_name);
        tvName.setText(datas.get(position).getName());
        TextView tvScore = (TextView) itemView.findViewById(R.id.mall_item_tv_score);
        // A price of 50 shows as "50" followed by the suffix; the quantity line below works the
        // same way.
        tvScore.setText(datas.get(position).getPrice() + "金币");
        TextView tvSurplus = (TextView) itemView.findViewById(R.id.mall_item_tv_surplus);
        tvSurplus.setText(datas.get(position).getQuantity() + "件");

        return itemView;
    }
}
