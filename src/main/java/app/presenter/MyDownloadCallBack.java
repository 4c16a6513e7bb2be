/*
 * Routes a download-list response to the MyDownloadView of a MyDownloadPresenter: the d payload
 * goes to showMyDownload and a failure text goes to showToast.
 */
package app.presenter;

import app.view.MyDownloadView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.MyDownloadBean;
import kotlin.jvm.internal.Intrinsics;

public final class MyDownloadCallBack extends CommonNewCallBack<CommonNewBean<MyDownloadBean>> {
    public final MyDownloadPresenter presenter;
    public MyDownloadCallBack(MyDownloadPresenter presenter) {this.presenter = presenter;}
    /**
     * A null response or null d throws before showMyDownload is called, so the view never gets
     * null data.
     */
    @Override
    public void onData(CommonNewBean<MyDownloadBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        MyDownloadView view = presenter.view;
        MyDownloadBean d = t.getD();
        Intrinsics.checkExpressionValueIsNotNull(d, "t.d");
        view.showMyDownload(d);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        presenter.view.showToast(msg);
    }
}
