/*
 * Starts a payment order from a BuyTypeDialog by building a JSON body and posting it with
 * Base64Http.postHttpZ. The body takes money, order number, tid, title and description from the
 * dialog, and username, session token and, for mode 1, device id from AppApplication's static
 * fields. Mode 0 posts one fixed request handled by a ReportCallBack; mode 1 picks one of three
 * endpoints and callbacks from the dialog's PayTypeBean. The reply goes to the callback, which
 * wraps a presenter taken from the dialog, so the listener itself handles no reply.
 */
package unnamed;

import android.view.View;

import app.presenter.AliPayPresenter;
import app.presenter.ReportCallBack;
import app.presenter.WorkOrderCallBack;
import app.presenter.WxPayCallback;
import app.presenter.WxPayPresenter;
import app.presenter.WxPayStringCallback;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.PayTypeBean;
import com.elmefen.btbox.bean.WxPayBean;
import com.elmefen.btbox.utils.Base64Http;
import com.elmefen.btbox.view.dialog.BuyTypeDialog;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class PayClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick; it is fixed at construction, and any value other than 0 or 1
     * makes a click throw NullPointerException.
     */
    public final int mode;
    /**
     * Held as Object and cast to BuyTypeDialog on every use, so passing any other type fails with
     * ClassCastException at click time.
     */
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        // 0: order with type "zfb"; 1: order with type "wx" through the channel given by PayTypeBean.getWx()
        switch (this.mode) {
            case 0:
                // The presenter is read from the dialog now and passed to ReportCallBack below;
                // the requireNonNull further down throws if it is null.
                AliPayPresenter alipayPresenter = ((BuyTypeDialog) this.dialog).orderPresenter;
                // Throws NullPointerException when stateHolder is null, before any request is
                // built.
                Objects.requireNonNull(AppApplication.stateHolder);
                String username = AppApplication.username;
                String type = "zfb";
                String money = ((BuyTypeDialog) this.dialog).getMoney();
                // The order number comes from a static helper on BuyTypeDialog that takes the
                // dialog itself.
                String orderNo = BuyTypeDialog.fetchOutTradeNo((BuyTypeDialog) this.dialog);
                String tid = ((BuyTypeDialog) this.dialog).getTid();
                String title = ((BuyTypeDialog) this.dialog).getTitle();
                String des = ((BuyTypeDialog) this.dialog).getDes();
                // Checked after all the field reads above, so a null presenter is caught before
                // any JSON is built.
                Objects.requireNonNull(alipayPresenter);
                // Each check throws if its value is null, so a missing username, money, order
                // number, tid, title or description stops the click before JSON is built.
                Intrinsics.checkNotNullParameter(username, "username");
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(money, "money");
                Intrinsics.checkNotNullParameter(orderNo, "orderNo");
                Intrinsics.checkNotNullParameter(tid, "tid");
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(des, "des");
                try {
                    // Body keys: z is the type, b the money, c the username, x the order number, k
                    // the session token, l the title, y the description and tt the tid.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("z", type);
                    jsonObject.put("b", money);
                    jsonObject.put("c", username);
                    jsonObject.put("x", orderNo);
                    // The session token is read at click time, so the value current at the click
                    // is the one sent.
                    jsonObject.put("k", AppApplication.sessionToken);
                    jsonObject.put("l", title);
                    jsonObject.put("y", des);
                    jsonObject.put("tt", tid);
                    // The reply is read as String and delivered to ReportCallBack, which holds
                    // alipayPresenter.
                    Base64Http.postHttpZ("https://api.example/cdcloud/xxpay/alipay", jsonObject.toString(), String.class, new ReportCallBack(alipayPresenter));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                // payType may be null; the null check folds that case into a null getWx() value,
                // which matches none of the three codes.
                PayTypeBean payType = ((BuyTypeDialog) this.dialog).payType;
                // Code 1 expects a WxPayBean reply and hands it to WxPayCallback.
                if (Intrinsics.areEqual(payType == null ? null : payType.getWx(), "1")) {
                    // Reads payPresenter, not the orderPresenter used in mode 0.
                    WxPayPresenter wxPayPresenter = ((BuyTypeDialog) this.dialog).payPresenter;
                    Objects.requireNonNull(AppApplication.stateHolder);
                    String username2 = AppApplication.username;
                    // All three mode 1 branches send the same type value and body and differ only
                    // in endpoint, reply class and callback.
                    String type2 = "wx";
                    String money2 = ((BuyTypeDialog) this.dialog).getMoney();
                    String orderNo2 = BuyTypeDialog.fetchOutTradeNo((BuyTypeDialog) this.dialog);
                    String tid2 = ((BuyTypeDialog) this.dialog).getTid();
                    String title2 = ((BuyTypeDialog) this.dialog).getTitle();
                    String des2 = ((BuyTypeDialog) this.dialog).getDes();
                    Objects.requireNonNull(wxPayPresenter);
                    Intrinsics.checkNotNullParameter(username2, "username");
                    Intrinsics.checkNotNullParameter(type2, "type");
                    Intrinsics.checkNotNullParameter(money2, "money");
                    Intrinsics.checkNotNullParameter(orderNo2, "orderNo");
                    Intrinsics.checkNotNullParameter(tid2, "tid");
                    Intrinsics.checkNotNullParameter(title2, "title");
                    Intrinsics.checkNotNullParameter(des2, "des");
                    try {
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("z", type2);
                        jsonObject2.put("b", money2);
                        jsonObject2.put("c", username2);
                        // Unlike mode 0, every mode 1 body adds the device id under key j.
                        jsonObject2.put("j", AppApplication.deviceId);
                        jsonObject2.put("x", orderNo2);
                        jsonObject2.put("k", AppApplication.sessionToken);
                        jsonObject2.put("l", title2);
                        jsonObject2.put("y", des2);
                        jsonObject2.put("tt", tid2);
                        // Posts to a different endpoint than codes 2 and 3, on the same host.
                        Base64Http.postHttpZ("https://api.example/cdcloud/xxpay/wxpay", jsonObject2.toString(), WxPayBean.class, new WxPayCallback(wxPayPresenter));
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    return;
                } else {
                    // With getWx() equal to 2, the first comparison fails and this branch posts
                    // with WorkOrderCallBack; a value of 4 falls through every branch to the final
                    // return.
                    PayTypeBean payType2 = ((BuyTypeDialog) this.dialog).payType;
                    // Code 2 reads the reply as String and hands it to WorkOrderCallBack with the
                    // same payPresenter.
                    if (Intrinsics.areEqual(payType2 == null ? null : payType2.getWx(), "2")) {
                        WxPayPresenter wxPayPresenter2 = ((BuyTypeDialog) this.dialog).payPresenter;
                        Objects.requireNonNull(AppApplication.stateHolder);
                        String username3 = AppApplication.username;
                        String type3 = "wx";
                        String money3 = ((BuyTypeDialog) this.dialog).getMoney();
                        String orderNo3 = BuyTypeDialog.fetchOutTradeNo((BuyTypeDialog) this.dialog);
                        String tid3 = ((BuyTypeDialog) this.dialog).getTid();
                        String title3 = ((BuyTypeDialog) this.dialog).getTitle();
                        String des3 = ((BuyTypeDialog) this.dialog).getDes();
                        Objects.requireNonNull(wxPayPresenter2);
                        Intrinsics.checkNotNullParameter(username3, "username");
                        Intrinsics.checkNotNullParameter(type3, "type");
                        Intrinsics.checkNotNullParameter(money3, "money");
                        Intrinsics.checkNotNullParameter(orderNo3, "orderNo");
                        Intrinsics.checkNotNullParameter(tid3, "tid");
                        Intrinsics.checkNotNullParameter(title3, "title");
                        Intrinsics.checkNotNullParameter(des3, "des");
                        try {
                            JSONObject jsonObject3 = new JSONObject();
                            jsonObject3.put("z", type3);
                            jsonObject3.put("b", money3);
                            jsonObject3.put("c", username3);
                            jsonObject3.put("j", AppApplication.deviceId);
                            jsonObject3.put("x", orderNo3);
                            jsonObject3.put("k", AppApplication.sessionToken);
                            jsonObject3.put("l", title3);
                            jsonObject3.put("y", des3);
                            jsonObject3.put("tt", tid3);
                            Base64Http.postHttpZ("https://api.example/cdcloud/haibei/pay_xx", jsonObject3.toString(), String.class, new WorkOrderCallBack(wxPayPresenter2));
                        } catch (JSONException e3) {
                            e3.printStackTrace();
                        }
                        return;
                    } else {
                        PayTypeBean payType3 = ((BuyTypeDialog) this.dialog).payType;
                        // Code 3 reads the reply as String and hands it to WxPayStringCallback.
                        if (Intrinsics.areEqual(payType3 == null ? null : payType3.getWx(), "3")) {
                            WxPayPresenter wxPayPresenter3 = ((BuyTypeDialog) this.dialog).payPresenter;
                            Objects.requireNonNull(AppApplication.stateHolder);
                            String username4 = AppApplication.username;
                            String type4 = "wx";
                            String money4 = ((BuyTypeDialog) this.dialog).getMoney();
                            String orderNo4 = BuyTypeDialog.fetchOutTradeNo((BuyTypeDialog) this.dialog);
                            String tid4 = ((BuyTypeDialog) this.dialog).getTid();
                            String title4 = ((BuyTypeDialog) this.dialog).getTitle();
                            String des4 = ((BuyTypeDialog) this.dialog).getDes();
                            Objects.requireNonNull(wxPayPresenter3);
                            Intrinsics.checkNotNullParameter(username4, "username");
                            Intrinsics.checkNotNullParameter(type4, "type");
                            Intrinsics.checkNotNullParameter(money4, "money");
                            Intrinsics.checkNotNullParameter(orderNo4, "orderNo");
                            Intrinsics.checkNotNullParameter(tid4, "tid");
                            Intrinsics.checkNotNullParameter(title4, "title");
                            Intrinsics.checkNotNullParameter(des4, "des");
                            try {
                                JSONObject jsonObject4 = new JSONObject();
                                jsonObject4.put("z", type4);
                                jsonObject4.put("b", money4);
                                jsonObject4.put("c", username4);
                                jsonObject4.put("j", AppApplication.deviceId);
                                jsonObject4.put("x", orderNo4);
                                jsonObject4.put("k", AppApplication.sessionToken);
                                jsonObject4.put("l", title4);
                                jsonObject4.put("y", des4);
                                jsonObject4.put("tt", tid4);
                                Base64Http.postHttpZ("https://api.example/cdcloud/sd/pay_xx", jsonObject4.toString(), String.class, new WxPayStringCallback(wxPayPresenter3));
                            } catch (JSONException e4) {
                                e4.printStackTrace();
                            }
                            return;
                        } else {
                            // Any other getWx() value, or no payType at all, makes the click do
                            // nothing: no request and no feedback.
                            return;
                        }
                    }
                }
            default:
                // Reached only for modes other than 0 and 1, since each mode 1 path returns on its
                // own.
                throw null;
        }
    }

    public PayClickListener(int mode, Object dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
