/*
 * Handles a String response for a ModifySexPresenter and sends the getB() value to the presenter's
 * ShareView through showShareUrl; failures go to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;

import app.view.ShareView;
import kotlin.jvm.internal.Intrinsics;

public final class NicknameCallback2 extends CommonNewCallBack<CommonNewBean<String>> {
    public final ModifySexPresenter presenter;

    @Override
    public void onData(CommonNewBean<String> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final ShareView view = presenter.view;
        // A null getB() value fails the expression check below, so showShareUrl never receives
        // null.
        final String t2 = t.getB();
        Intrinsics.checkNotNullExpressionValue(t2, "t.b");
        view.showShareUrl(t2);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

    public NicknameCallback2(ModifySexPresenter modifySexPresenter) {
        super();
        this.presenter = modifySexPresenter;
    }
}
