/*
 * Routes a gold-record response to the GoldRecordView of a GoldRecordPresenter: the d payload goes
 * to showGoldRecord and a failure text goes to showToast.
 */
package app.presenter;

import app.view.GoldRecordView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.GoldRecordBean;
import kotlin.jvm.internal.Intrinsics;

public final class GoldRecordCallBack extends CommonNewCallBack<CommonNewBean<GoldRecordBean>> {
    public final GoldRecordPresenter presenter;
    public GoldRecordCallBack(GoldRecordPresenter presenter) {this.presenter = presenter;}
    /**
     * A null response or a null d throws, so showGoldRecord is only called with a non-null record.
     */
    @Override
    public void onData(CommonNewBean<GoldRecordBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        GoldRecordView view = presenter.view;
        GoldRecordBean d = t.getD();
        Intrinsics.checkExpressionValueIsNotNull(d, "t.d");
        view.showGoldRecord(d);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        presenter.view.showToast(msg);
    }
}
