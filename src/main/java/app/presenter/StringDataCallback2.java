/*
 * Forwards a string-valued response to the view of a LuckyPresenter: on success it passes both
 * getD() and getB() to showPairResult, and on failure it passes the error message to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;

import kotlin.jvm.internal.Intrinsics;

public final class StringDataCallback2 extends CommonNewCallBack<CommonNewBean<String>> {

    public final LuckyPresenter presenter;

    public StringDataCallback2(final LuckyPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onData(final CommonNewBean<String> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        presenter.view.showPairResult(t.getD(), t.getB());
    }

    @Override
    public void onFail(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }
}
