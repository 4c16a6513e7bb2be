/*
 * Binds each of the user's report entries into a row showing the game name and three prefixed
 * lines built from the platform, first and second values. An optional picture grid follows. When
 * the entry has an image list, a three-column grid is filled by a ReportPicAdapter over those
 * strings; when the list is null the grid is hidden.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyReportBean;

import java.util.List;

import common.util.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MyReportAdapter extends BaseQuickAdapter<MyReportBean.ListsDTO, BaseViewHolder> {

    public MyReportAdapter(List<MyReportBean.ListsDTO> data) {
        super(R.layout.list_item_my_report, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MyReportBean.ListsDTO item) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Intrinsics.checkNotNullParameter(item, "item");
        // Only null hides the grid; an empty but non-null list still shows it, with an empty
        // ReportPicAdapter. Both branches set visibility because a recycled row may carry the
        // previous entry's state.
        if(item.getAlarm_img()==null){
            RecyclerView rv_item_my_report_pic = holder.itemView.findViewById(R.id.rv_item_my_report_pic);
            Intrinsics.checkNotNullExpressionValue(rv_item_my_report_pic, "holder.itemView.rv_item_my_report_pic");
            rv_item_my_report_pic.setVisibility(View.GONE);
        }else{
            RecyclerView rv_item_my_report_pic = holder.itemView.findViewById(R.id.rv_item_my_report_pic);
            Intrinsics.checkNotNullExpressionValue(rv_item_my_report_pic, "holder.itemView.rv_item_my_report_pic");
            rv_item_my_report_pic.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_item_my_report_pic);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "holder.itemView.rv_item_my_report_pic");
            // A fresh three-span GridLayoutManager and a fresh adapter are attached on every bind,
            // so a recycled row never keeps the previous entry's pictures.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            RecyclerView picGrid = holder.itemView.findViewById(R.id.rv_item_my_report_pic);
            Intrinsics.checkNotNullExpressionValue(picGrid, "holder.itemView.rv_item_my_report_pic");
            List<String> alarm_img = item.getAlarm_img();
            Intrinsics.checkNotNullExpressionValue(alarm_img, "item.alarm_img");
            picGrid.setAdapter(new ReportPicAdapter(alarm_img));
        }
        TextView tv_item_my_report_name = holder.itemView.findViewById(R.id.tv_item_my_report_name);
        Intrinsics.checkNotNullExpressionValue(tv_item_my_report_name, "holder.itemView.tv_item_my_report_name");
        tv_item_my_report_name.setText(item.getGamename());
        TextView tv_item_my_report_pt = holder.itemView.findViewById(R.id.tv_item_my_report_pt);
        // buildLabel receives the view, its name string and a fixed label prefix, and returns a
        // builder to which the value is appended. The two lines below repeat this pattern with the
        // first and second values.
        tv_item_my_report_pt.setText(ActivityUtils.buildLabel(tv_item_my_report_pt, "holder.itemView.tv_item_my_report_pt", "举报平台：").append(item.getPlatform()).toString());
        TextView tv_item_my_report_zk = holder.itemView.findViewById(R.id.tv_item_my_report_zk);
        tv_item_my_report_zk.setText(ActivityUtils.buildLabel(tv_item_my_report_zk, "holder.itemView.tv_item_my_report_zk", "首充折扣：").append(item.getFirst()).toString());
        TextView tv_item_report_xc = holder.itemView.findViewById(R.id.tv_item_report_xc);
        tv_item_report_xc.setText(ActivityUtils.buildLabel(tv_item_report_xc, "holder.itemView.tv_item_report_xc", "续充折扣：").append(item.getSecond()).toString());

    }
}
