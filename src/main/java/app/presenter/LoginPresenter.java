/*
 * Sends a login request and reports the outcome to a UserDaoView: login builds a JSON body from
 * the credentials and app-wide values in AppApplication, posts it through Base64Http.postHttpNew,
 * and an anonymous ResponseCallback hands the UserDaoBean result or the error message back to the
 * view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.ResponseCallback;
import app.view.UserDaoView;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.UserDaoBean;
import com.elmefen.btbox.utils.Base64Http;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginPresenter extends BasePresenter<UserDaoView> {
    public UserDaoView view;

    public final void login(String username, String pwd, String imei) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(imei, "imei");
        try {
            JSONObject json = new JSONObject();
            // Throws NullPointerException before any request is built or sent if
            // AppApplication.stateHolder is null.
            Objects.requireNonNull(AppApplication.stateHolder);
            // appid and cpsid are read from static AppApplication fields at call time and are not
            // passed in by the caller.
            json.put("appid", AppApplication.deviceId);
            json.put("username", username);
            json.put("password", pwd);
            json.put("cpsid", AppApplication.sessionToken);
            json.put("imei", imei);
            Base64Http.postHttpNew("http://api.example/cdcloud/user/login", json.toString(), UserDaoBean.class, new ResponseCallback() {

                @Override
                public void onSuccess(Object t, String msg) {
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    UserDaoView userDaoView = LoginPresenter.this.view;
                    // A null result throws before the cast, so showUserDao always gets a
                    // UserDaoBean together with the server message.
                    if (t == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    userDaoView.showUserDao((UserDaoBean) t, msg);
                }

                @Override
                public void onError(String msg, String code) {
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    Intrinsics.checkNotNullParameter(code, "code");
                    // Only the message is shown, and code is checked for null but otherwise
                    // dropped.
                    LoginPresenter.this.view.showToast(msg);
                }
            });

        } catch (JSONException e) {
            // A JSON build error is only printed, so no request is sent and the view hears
            // nothing.
            e.printStackTrace();
        }
    }

    public LoginPresenter(UserDaoView loginView) {
        Intrinsics.checkNotNullParameter(loginView, "loginView");

        this.view = loginView;
    }
}
