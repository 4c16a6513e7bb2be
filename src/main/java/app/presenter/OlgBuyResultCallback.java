/*
 * Callback for a request made for an OlgBuyPresenter. On success it sends the response's getB
 * string to showText on that presenter's view; on failure the message goes to showToast. The view
 * is read when the response arrives.
 */
package app.presenter;

import app.view.TextResultView;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;

public final class OlgBuyResultCallback extends CommonNewCallBack<CommonNewBean<String>> {
    public final OlgBuyPresenter presenter;

    @Override
    public void onData(CommonNewBean<String> t) {
        TextResultView textResultView = this.presenter.view;
        String message = t.getB();
        textResultView.showText(message);
    }

    @Override
    public void onFail(String msg) {
        this.presenter.view.showToast(msg);
    }

    public OlgBuyResultCallback(OlgBuyPresenter presenter) {
        this.presenter = presenter;
    }
}
