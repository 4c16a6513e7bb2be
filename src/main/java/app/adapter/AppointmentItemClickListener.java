/*
 * Opens the game detail screen when a booked-game row is tapped. MyAppointmentAdapter creates one
 * listener per bound row and keeps it on the row view. On click, the booking time "yyyy-MM-dd
 * HH:mm" is turned into epoch seconds and passed with the game id, the fixed flag "1" and the
 * time-of-day part of the same string.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.elmefen.btbox.bean.MyAppointmentBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * 点击跳转预约的游戏的详情页面
 */
public final class AppointmentItemClickListener implements View.OnClickListener{
    public final MyAppointmentAdapter owner;
    public final MyAppointmentBean bean;

    public AppointmentItemClickListener(MyAppointmentAdapter owner, MyAppointmentBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public final void onClick(View it) {
        // 预约时间转为秒级时间戳，解析失败时异常照常抛出
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d;
        try {
            d = sdf.parse(bean.getUp_time());

        // Date.getTime gives milliseconds, so dividing by 1000 gives whole seconds, as the detail
        // screen expects.
        long s = d.getTime() / 1000;

        // The text after the first space is the time of day, e.g. "yyyy-MM-dd 10:30" gives
        // "10:30".
        GameDetailActivity.launchWithDetails(this.owner.getContext(), bean.getId(),
                "1", String.valueOf(s), Arrays.asList(bean.getUp_time().split(" ", -1)).get(1));
    }catch (ParseException e){
            // onClick cannot declare ParseException, so the same exception object is rethrown
            // without wrapping.
            AppointmentItemClickListener.<RuntimeException>throwUnchecked(e);
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable t) throws T {
        // The cast to T is erased at runtime, so t itself is thrown while the compiler treats it
        // as unchecked.
        throw (T) t;
    }
}
