/*
 * Routes a text response to the InfoMessageView of a VideoOidPresenter: the d string goes to
 * showInfoMessage, and a failure text goes to showToast.
 */
package app.presenter;

import app.view.InfoMessageView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class StringCallBack extends CommonNewCallBack<CommonNewBean<String>> {
    public final VideoOidPresenter presenter;
    public StringCallBack(VideoOidPresenter presenter) {this.presenter = presenter;}
    /**
     * A null response or null d throws; an empty string is still passed to the view.
     */
    @Override
    public void onData(CommonNewBean<String> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        InfoMessageView view = presenter.view;
        String d = t.getD();
        Intrinsics.checkExpressionValueIsNotNull(d, "t.d");
        view.showInfoMessage(d);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        presenter.view.showToast(msg);
    }
}
