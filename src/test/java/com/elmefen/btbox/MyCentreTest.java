package com.elmefen.btbox;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.btbox.ui.activity.AccountTradeActivity;
import com.elmefen.btbox.ui.activity.InviteActivity;
import com.elmefen.btbox.ui.activity.MyCollectionActivity;
import com.elmefen.btbox.ui.activity.MyCommentActivity;
import com.elmefen.btbox.ui.activity.MyCouponActivity;
import com.elmefen.btbox.ui.activity.MyLBActivity;
import com.elmefen.btbox.ui.activity.MyRebateActivity;
import com.elmefen.btbox.ui.activity.SettingsActivity;
import com.elmefen.btbox.ui.activity.VoucherActivity;
import com.elmefen.btbox.ui.activity.WebUrlActivity;
import com.elmefen.btbox.ui.activity.WorkOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 35-41: the My tab and the lists of what the user did elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class MyCentreTest {

    /** Opens the My tab of a freshly started program. */
    private static MainActivity myTab() {
        MainActivity main = TestApp.start();
        ((android.view.ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(4).performClick();
        TestApp.idleUntil(() -> main.pages[4].isResumed());
        return main;
    }

    /** Lays out the list and clicks its row at the position. */
    static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myPageShowsCoinsAndVipAndEachToolOpensItsScreen() {
        String name = TestApp.login();
        MainActivity main = myTab();
        TestApp.idleUntil(() -> text(main, R.id.tv_my_top_score).equals("100")
                && main.findViewById(R.id.iv_my_vip).getVisibility() == View.VISIBLE);
        assertEquals("账号：" + name, text(main, R.id.tv_my_username));
        Class<?>[] screens = {WorkOrderActivity.class, MyRebateActivity.class, MyCouponActivity.class,
                VoucherActivity.class, MyCollectionActivity.class, MyCommentActivity.class, MyLBActivity.class,
                AccountTradeActivity.class, WebUrlActivity.class, InviteActivity.class, SettingsActivity.class};
        RecyclerView tools = main.findViewById(R.id.rv_fragment_my_tools);
        for (int i = 0; i < screens.length; i++) {
            clickRow(tools, i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
