package app.presenter;

import app.base.BasePresenter;
import app.view.MessageListener;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.utils.Base64Http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the listener that both AliPay string callbacks report to.
 */
public final class AliPayPresenter extends BasePresenter<MessageListener> {

    public MessageListener view;

    public AliPayPresenter(MessageListener aliPayView) {
        super();
        this.view = aliPayView;
    }

    /**
     * Alipay order for a traded item: body keys z type, b money, c username, x order number,
     * k session token, l title, y description, tt tid; the order string reaches view.onMessage,
     * an error view.onResult with its code.
     */
    public final void pay(String type, String money, String tid, String title, String des, String orderNo) {
        try {
            JSONObject json = new JSONObject();
            json.put("z", type);
            json.put("b", money);
            json.put("c", AppApplication.username);
            json.put("x", orderNo);
            json.put("k", AppApplication.sessionToken);
            json.put("l", title);
            json.put("y", des);
            json.put("tt", tid);
            Base64Http.postHttpZ("https://api.example/cdcloud/xxpay/alipay", json.toString(), String.class, new ReportCallBack(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
