/*
 * Posts the device id and session token as a JSON body to a fixed endpoint through
 * Base64Http.postHttpNew, asks for a ServerQQBean back, and shows the result on a ServerQQView.
 * The anonymous ResponseCallback passes the parsed bean to showServerQq, or the error text to
 * showToast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.ResponseCallback;
import app.view.ServerQQView;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.ServerQQBean;
import com.elmefen.btbox.utils.Base64Http;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系客服
 */
public final class ServerQQPresenter extends BasePresenter<ServerQQView> {

    public ServerQQView view;

    public ServerQQPresenter(final ServerQQView serverQQView) {
        Intrinsics.checkNotNullParameter(serverQQView, "serverQQView");
        this.view = serverQQView;
    }

    /**
     * 请求客服QQ
     */
    public final void loadServerQQ() {
        try {
            JSONObject jsonObject = new JSONObject();
            // AppApplication.deviceId and sessionToken are read at call time and stored under the
            // keys z and f.
            jsonObject.put("z", AppApplication.deviceId);
            jsonObject.put("f", AppApplication.sessionToken);
            String url = "https://host.example/cdcloud/workorder/getkefu";
            Base64Http.postHttpNew(url, jsonObject.toString(), ServerQQBean.class, new ResponseCallback<ServerQQBean>() {
                @Override
                public void onSuccess(final ServerQQBean data, final String msg) {
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    // Only msg is null-checked; data goes to the view as received.
                    view.showServerQq(data);
                }

                @Override
                public void onError(final String msg, final String code) {
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    Intrinsics.checkNotNullParameter(code, "code");
                    view.showToast(msg);
                }
            });
        } catch (JSONException e) {
            // If building the JSON fails, nothing is sent, and the view gets neither a result nor
            // a toast.
            e.printStackTrace();
        }
    }
}
