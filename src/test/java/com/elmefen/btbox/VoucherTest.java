package com.elmefen.btbox;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.btbox.ui.activity.MyFLActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.elmefen.btbox.ui.activity.MyFlGameDetailActivity;
import com.elmefen.btbox.ui.activity.WebUrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.elmefen.btbox.MyCentreTest.clickRow;
import static com.elmefen.btbox.MyCentreTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 17, jobs 59-65: vouchers, coupons, rebates and welfare news. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    @Test
    public void welfareNewsAndGameActivitiesListAndOpenTheirPages() {
        MainActivity main = TestApp.start();
        MyFLActivity welfare = MyCentreTest.homeMenu(main, 6, MyFLActivity.class);
        RecyclerView news = welfare.findViewById(R.id.rv_my_fl_official);
        TestApp.idleUntil(() -> rows(news).contains("2025-01-20 09:00 | 盒子春节福利公告"));
        clickRow(news, 0);
        Intent page = shadowOf(welfare).getNextStartedActivity();
        assertEquals(WebUrlActivity.class.getName(), page.getComponent().getClassName());
        ((View) ((SlidingTabLayout) welfare.findViewById(R.id.tl_my_fl)).getTitleView(1).getParent()).performClick();
        RecyclerView activities = welfare.findViewById(R.id.rv_my_fl_game);
        TestApp.idleUntil(() -> rows(activities).contains("星海征途开服冲级赛"));
        clickRow(activities, 0);
        Activity detail = TestApp.next(welfare, MyFlGameDetailActivity.class);
        TestApp.idleUntil(() -> TestApp.texts(detail.getWindow().getDecorView()).contains("星海征途开服冲级赛 | 2025-01-02 10:00"));
        WebView content = detail.findViewById(R.id.wv_my_fl_game_detail);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("活动期间冲到60级即可领取限定称号"));
    }
}
