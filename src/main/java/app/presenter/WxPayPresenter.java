package app.presenter;

import app.base.BasePresenter;
import app.view.WxPayView;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.WxPayBean;
import com.elmefen.btbox.utils.Base64Http;

import m0.k.c.g;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付
 */
public final class WxPayPresenter extends BasePresenter<WxPayView> {

    public WxPayView view;

    public WxPayPresenter(final WxPayView wxPayView) {
        g.e(wxPayView, "wxPayView");
        this.view = wxPayView;
    }

    /**
     * WeChat app order for a traded item: the Alipay body plus j, the device id; the WxPayBean
     * reaches showWxPay, an error onResult with its code.
     */
    public final void pay(String type, String money, String tid, String title, String des, String orderNo) {
        try {
            JSONObject json = new JSONObject();
            json.put("z", type);
            json.put("b", money);
            json.put("c", AppApplication.username);
            json.put("j", AppApplication.deviceId);
            json.put("x", orderNo);
            json.put("k", AppApplication.sessionToken);
            json.put("l", title);
            json.put("y", des);
            json.put("tt", tid);
            Base64Http.postHttpZ("https://api.example/cdcloud/xxpay/wxpay", json.toString(), WxPayBean.class, new WxPayCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
