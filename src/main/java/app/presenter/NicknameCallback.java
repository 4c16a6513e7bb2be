/*
 * Reports a nickname change to the ModifyNicknamePresenter's SuccessView: on data the string from
 * getB() goes to showSuccess, and on failure the message goes to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;

import app.view.SuccessView;
import kotlin.jvm.internal.Intrinsics;

public final class NicknameCallback extends CommonNewCallBack<CommonNewBean<String>> {
    public final ModifyNicknamePresenter presenter;

    @Override
    public void onData(CommonNewBean<String> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final SuccessView view = presenter.view;
        // The payload type is String, but the value shown comes from getB(), not getD(); a null
        // getB() fails the check below.
        final String t2 = t.getB();
        Intrinsics.checkNotNullExpressionValue(t2, "t.b");
        view.showSuccess(t2);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

    public NicknameCallback(ModifyNicknamePresenter modifyNicknamePresenter) {
        super();
        this.presenter = modifyNicknamePresenter;
    }
}
