/*
 * Asks the server to send a verification code and reports the outcome to a CodeView. Each of the
 * two methods builds an ApiRequest on its own endpoint, adds the val, type and uid parameters, and
 * executes it with an anonymous callback. On success that callback passes getB() to
 * showVerifyCode; on failure it passes the error text to showToast.
 */
package app.presenter;

import android.content.Context;

import app.base.BasePresenter;
import app.view.CodeView;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;

import app.http.request.HttpRequest;
import app.http.request.ApiRequest;
import kotlin.jvm.internal.Intrinsics;

/**
 * 验证码
 */
public final class CodePresenter extends BasePresenter<CodeView> {

    public CodeView view;

    public CodePresenter(final CodeView codeView) {
        Intrinsics.checkNotNullParameter(codeView, "codeView");
        this.view = codeView;
    }

    /**
     * Both arguments must be non-null; a null one throws before any request is built.
     */
    public final void sendVerifyCode(final String phone, final String type) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(type, "type");
        Context context = app.http.HttpConfig.context;
        HttpRequest<ApiRequest> httpRequest = new ApiRequest("/cdcloud/user/yzm");
        httpRequest.addParam("val", phone);
        httpRequest.addParam("type", type);
        // uid always carries AppApplication.userId, never a caller argument.
        httpRequest.addParam("uid", AppApplication.userId);
        httpRequest.execute(new CommonCallBack<CommonBean<Object>>() {
            @Override
            public void onData(final CommonBean<Object> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                view.showVerifyCode(t.getB());
            }

            @Override
            public void onFail(final String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                view.showToast(msg);
            }
        });
    }

    /**
     * Works like sendVerifyCode but on the yzm3 endpoint, and sends the given uid as val; the uid
     * parameter still carries AppApplication.userId, so the two values can differ.
     */
    public final void sendVerifyCodeByUid(final String uid, final String type) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(type, "type");
        Context context = app.http.HttpConfig.context;
        HttpRequest<ApiRequest> httpRequest = new ApiRequest("/cdcloud/user/yzm3");
        httpRequest.addParam("val", uid);
        httpRequest.addParam("type", type);
        httpRequest.addParam("uid", AppApplication.userId);
        httpRequest.execute(new CommonCallBack<CommonBean<Object>>() {
            @Override
            public void onData(final CommonBean<Object> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                view.showVerifyCode(t.getB());
            }

            @Override
            public void onFail(final String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                view.showToast(msg);
            }
        });
    }
}
