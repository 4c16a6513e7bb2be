/*
 * Fills feedback rows for a BaseQuickAdapter list. For each record, convert sets the game name,
 * toggles a red-dot view from the status, and formats op_time as seconds since the epoch. View
 * recycling is turned off per holder, so each row keeps its own view. Two static helpers sit
 * alongside: one de-duplicates a GameDetail list in place, and one turns a seconds timestamp into
 * text with a given pattern.
 */
package com.elmefen.btbox.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.GameDetail;
import com.elmefen.btbox.domain.MyFeedBackResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MyFeedBackAdapter extends BaseQuickAdapter<MyFeedBackResult.DataBean,BaseViewHolder> {


    private List<GameDetail> detailList = new ArrayList<GameDetail>();
    public MyFeedBackAdapter(int layoutResId, @Nullable List<MyFeedBackResult.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final MyFeedBackResult.DataBean gameDetailResult) {

        TextView tv_game_name = (TextView) helper.getView(R.id.tv_game_name);
        TextView game_intro = (TextView) helper.getView(R.id.game_intro);
        TextView game_download_tv = (TextView) helper.getView(R.id.game_download_tv);
        //禁止item重用机制
        helper.setIsRecyclable(false);


        gameDetailResult.getStatus();
        // The null and empty check runs before Long.parseLong, and a non-numeric string would
        // still throw NumberFormatException here.
        if (gameDetailResult.getOp_time()!=null&&!"".equals(gameDetailResult.getOp_time())){
            // For example, "86400" becomes 86400000 ms, one day past the epoch, shown in the
            // device's default time zone with this pattern.
            helper.setText(R.id.game_item_discount,timeStamp2Date(Long.parseLong(gameDetailResult.getOp_time()),"yyyy-MM-dd HH:mm:ss"));
            Log.e("convert: ",gameDetailResult.getOp_time()+"/**"+Long.parseLong(gameDetailResult.getOp_time()));

        }
        Log.e("convert: ",gameDetailResult.getStatus()+"/*/*");
        // Status is compared as text, so only "2" shows the dot and every other value hides it;
        // status must not be null for equals to be called.
        if (gameDetailResult.getStatus().equals("2")){
            helper.setVisible(R.id.hongdian,true);
        }else {
            helper.setVisible(R.id.hongdian,false);
        }


        // The name is only set when present; otherwise the row keeps the layout's default text.
        if (gameDetailResult.getGame_name() != null && !"".equals(gameDetailResult.getGame_name())) {
            helper.setText(R.id.game_intro,gameDetailResult.getGame_name());
        }

    }


    /**
     * Relies on GameDetail's equals and hashCode, and keeps the first occurrence in order, so [A,
     * B, A] becomes [A, B]. The same list object is cleared, refilled and returned.
     */
    public static List<GameDetail> removeDuplicate(List<GameDetail> list) {
        Set<GameDetail> set = new LinkedHashSet<GameDetail>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * 将时间戳转为字符串
     * @param timeStamp 时间戳
     */
    public static String timeStamp2Date(long timeStamp, String format) {
        // The timestamp is taken in seconds and scaled to milliseconds for Date, and a new
        // formatter is built on each call for the caller's pattern.
        Date date = new Date(timeStamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }
}
