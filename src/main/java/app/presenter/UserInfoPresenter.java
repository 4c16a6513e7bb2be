/*
 * Loads account information for one user and shows it on its UserInfoView. loadUserInfo sends the
 * uid to the account_info endpoint and an inline callback passes the d payload to showUserInfo, or
 * a failure text to showToast.
 */
package app.presenter;

import android.content.Context;

import app.base.BasePresenter;
import app.http.HttpConfig;
import app.view.UserInfoView;
import app.http.request.ApiRequest;
import app.http.request.HttpRequest;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.UserInfoBean;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoPresenter extends BasePresenter<UserInfoView> {
    public UserInfoView view;
    /**
     * uid is the only request parameter and must be non-null, or this throws before the request is
     * built.
     */
    public final void loadUserInfo(String uid) {
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        Context context = HttpConfig.context;
        HttpRequest<ApiRequest> httpRequest = new ApiRequest("/cdcloud/mycenter/account_info");
        httpRequest.addParam("uid", uid);
        ((ApiRequest)httpRequest).execute(new CommonNewCallBack<CommonNewBean<UserInfoBean>>() {
            // A null response or null d throws, so showUserInfo is only called with a non-null
            // bean.
            @Override
            public void onData(CommonNewBean<UserInfoBean> t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                UserInfoView view = UserInfoPresenter.this.view;
                UserInfoBean d = t.getD();
                Intrinsics.checkExpressionValueIsNotNull(d, "t.d");
                view.showUserInfo(d);
            }

            // A null failure text throws instead of showing a toast.
            @Override
            public void onFail(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                UserInfoPresenter.this.view.showToast(msg);
            }
        });
    }

    /**
     * Throws on a null view, so the view field starts non-null for the callbacks that read it.
     */
    public UserInfoPresenter(UserInfoView userInfoView) {
        super();
        Intrinsics.checkParameterIsNotNull(userInfoView, "userInfoView");
        this.view = userInfoView;
    }
}
