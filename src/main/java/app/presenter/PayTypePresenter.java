/*
 * Fetches the available pay types and hands them to a PayTypeView. getPayTypes puts the session
 * token under key bb in a JSON body and posts it through Base64Http.postHttpCode, expecting a
 * PayTypeBean back. The inline callback passes a non-null result to showPayTypes, or passes an
 * error message to showToast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.PayTypeView;
import app.view.ResponseCallback;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.PayTypeBean;
import com.elmefen.btbox.utils.Base64Http;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayTypePresenter extends BasePresenter<PayTypeView> {

    public PayTypeView view;

    public final void getPayTypes() {
        JSONObject json = new JSONObject();

        try {
            // Fails fast if the application instance is not set, before the static sessionToken is
            // read.
            Objects.requireNonNull(AppApplication.instance);
            json.put("bb", AppApplication.sessionToken);
            Base64Http.postHttpCode("http://api.example/cdcloud/pay/getPayWay", json.toString(), PayTypeBean.class,
                    (ResponseCallback) (new ResponseCallback() {
                        @Override
                        public void onSuccess(Object data, String msg) {
                            // The cast comes before the msg check, so a payload of another type
                            // fails with ClassCastException first.
                            PayTypeBean t = (PayTypeBean) data;
                            Intrinsics.checkNotNullParameter(msg, "msg");
                            PayTypeView payTypeView = PayTypePresenter.this.view;
                            // A null result throws rather than reaching showPayTypes.
                            if (t == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            payTypeView.showPayTypes(t);
                        }

                        @Override
                        public void onError(String msg, String code) {
                            Intrinsics.checkNotNullParameter(msg, "msg");
                            Intrinsics.checkNotNullParameter(code, "code");
                            PayTypePresenter.this.view.showToast(msg);
                        }
                    }));
        } catch (JSONException e) {
            // If building the body throws, the exception is only printed: postHttpCode is not
            // reached and the view gets no callback.
            e.printStackTrace();
        }

    }

    public PayTypePresenter(PayTypeView payTypeView) {
        super();
        this.view = payTypeView;
    }
}
