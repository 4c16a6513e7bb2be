/*
 * Reports a CommonNewBean response to the presenter's ResultView: the b string goes to showResult,
 * a failure message goes to showToast, and the d payload is never read.
 */
package app.presenter;

import app.view.ResultView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class CommandGiftOneCallback extends CommonNewCallBack<CommonNewBean<Object>> {

    @Override
    public void onData(CommonNewBean<Object> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        ResultView view = this.presenter.view;
        String result = t.getB();
        // A null b throws here rather than reaching showResult.
        Intrinsics.checkNotNullExpressionValue(result, "t.b");
        view.showResult(result);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        CommandGiftOnePresenter giftPresenter = this.presenter;
        giftPresenter.view.showToast(msg);
    }

    public final CommandGiftOnePresenter presenter;

    public CommandGiftOneCallback(CommandGiftOnePresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
