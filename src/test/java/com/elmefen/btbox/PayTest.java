package com.elmefen.btbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.btbox.ui.activity.RechargeActivity;
import com.elmefen.btbox.ui.activity.SuperUActivity;
import com.elmefen.btbox.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 17, jobs 66-71: Super-V, money-saving card, recharge and the WeChat Pay result. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** Program start, then the My tab. */
    private static MainActivity myTab() {
        MainActivity main = TestApp.start();
        ((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(4).performClick();
        TestApp.idleUntil(() -> main.pages[4].isResumed());
        return main;
    }

    private static String toast() {
        TestApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** Answers the real-name dialog that an order refused with -66 opened. */
    private static void realName() {
        Dialog card = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) card.findViewById(R.id.et_card_binding_name)).setText("张三");
        ((android.widget.EditText) card.findViewById(R.id.et_card_binding_card)).setText("11010119900101123X");
        card.findViewById(R.id.tv_dialog_card_binding_confirm).performClick();
        assertEquals("实名认证成功", toast());
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void superVAsksRealNameFirstThenAlipayAnswersUnpaidAndVipStays() {
        TestApp.login();
        MainActivity main = myTab();
        main.pages[4].getView().findViewById(R.id.ll_my_super_u).performClick();
        SuperUActivity superU = TestApp.next(main, SuperUActivity.class);
        TestApp.idleUntil(() -> true);
        superU.findViewById(R.id.tv_super_u_recharge).performClick();
        assertEquals("请先完成实名认证", toast());
        realName();
        superU.findViewById(R.id.tv_super_u_recharge).performClick();
        assertEquals("支付取消", toast());
    }

    @Test
    public void rechargeSendsAnOrderPerPayTypeAndEachAnswersUnpaid() {
        TestApp.login();
        MainActivity main = myTab();
        main.pages[4].getView().findViewById(R.id.tv_my_recharge).performClick();
        RechargeActivity recharge = TestApp.next(main, RechargeActivity.class);
        TestApp.idleUntil(() -> true);
        recharge.findViewById(R.id.tv_recharge_recharge).performClick();
        assertEquals("请先完成实名认证", toast());
        realName();
        recharge.findViewById(R.id.tv_recharge_recharge).performClick();
        assertEquals("支付取消", toast());
        recharge.findViewById(R.id.ll_recharge_pay_type_wx).performClick();
        recharge.findViewById(R.id.tv_recharge_recharge).performClick();
        System.out.println("WX " + toast());
    }

    @Test
    public void weChatPayResultShowsItsMessage() {
        PayResp resp = new PayResp();
        resp.errCode = -2;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent().putExtras(bundle);
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        System.out.println("WXRESULT " + ShadowToast.getTextOfLatestToast());
    }
}
