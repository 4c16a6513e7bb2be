package app.presenter;

import android.content.Context;

import app.base.BasePresenter;
import app.view.CodeView;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;

import b.s.c.b.i.b_2;
import b.s.c.b.i.e;
import m0.k.c.g;

/**
 * 验证码
 */
public final class CodePresenter extends BasePresenter<CodeView> {

    public CodeView view;

    public CodePresenter(final CodeView codeView) {
        g.e(codeView, "codeView");
        this.view = codeView;
    }

    public final void sendVerifyCode(final String phone, final String type) {
        g.e(phone, "phone");
        g.e(type, "type");
        Context context = b.s.c.b.a.a_4;
        b_2<e> httpRequest = new e("/cdcloud/user/yzm");
        httpRequest.b("val", phone);
        httpRequest.b("type", type);
        httpRequest.b("uid", AppApplication.userId);
        httpRequest.e(new CommonCallBack<CommonBean<Object>>() {
            @Override
            public void onData(final CommonBean<Object> t) {
                g.e(t, "t");
                view.showVerifyCode(t.getB());
            }

            @Override
            public void onFail(final String msg) {
                g.e(msg, "msg");
                view.showToast(msg);
            }
        });
    }

    public final void sendVerifyCodeByUid(final String uid, final String type) {
        g.e(uid, "uid");
        g.e(type, "type");
        Context context = b.s.c.b.a.a_4;
        b_2<e> httpRequest = new e("/cdcloud/user/yzm3");
        httpRequest.b("val", uid);
        httpRequest.b("type", type);
        httpRequest.b("uid", AppApplication.userId);
        httpRequest.e(new CommonCallBack<CommonBean<Object>>() {
            @Override
            public void onData(final CommonBean<Object> t) {
                g.e(t, "t");
                view.showVerifyCode(t.getB());
            }

            @Override
            public void onFail(final String msg) {
                g.e(msg, "msg");
                view.showToast(msg);
            }
        });
    }
}
