/*
 * Fetches the platform money balance for a username and shows it on a PlatformMoneyView.
 * fetchMoney builds a JSON body and posts it through Base64Http.postHttpNew, asking for a
 * PlatformMoneyBean. The anonymous callback sends that bean to showPlatformMoney, or the error
 * message to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.PlatformMoneyBean;
import com.elmefen.btbox.utils.Base64Http;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BasePresenter;
import app.view.PlatformMoneyView;
import app.view.ResponseCallback;

public class PlatformMoneyPresenter extends BasePresenter<PlatformMoneyView> {
    public PlatformMoneyView view;

    public PlatformMoneyPresenter(PlatformMoneyView view) {
        this.view = view;
    }

    public void fetchMoney(String user) {
        // Only building the JSON is guarded here: a JSONException is printed and the view gets no
        // callback at all.
        try {
            JSONObject jsonObject = new JSONObject();
            // The username is sent under the "username" key; a null user is passed through to
            // JSONObject.put as is.
            jsonObject.put("username", user);
            Base64Http.postHttpNew("http://api.example/cdcloud/user/get_money", jsonObject.toString(), PlatformMoneyBean.class, new ResponseCallback<PlatformMoneyBean>() {
                @Override
                public void onSuccess(PlatformMoneyBean data, String msg) {
                    PlatformMoneyBean moneyBean = data;
                    view.showPlatformMoney(moneyBean);
                }

                @Override
                public void onError(String msg, String code) {
                    view.showToast(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
