/*
 * Passes a rebate-record list response to the RebateRecordView of its RebateRecordPresenter, or
 * shows the failure message as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListBean;
import com.elmefen.btbox.bean.CommonListCallBack;
import com.elmefen.btbox.bean.RebateRecordBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 返利
 */
public final class RebateRecordCallback extends CommonListCallBack<CommonListBean<RebateRecordBean>> {

    public final RebateRecordPresenter presenter;

    public RebateRecordCallback(final RebateRecordPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onData(final CommonListBean<RebateRecordBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // This response type is a CommonListBean, and the records are read with getC(), not getD()
        // as in the CommonListNewBean callbacks.
        presenter.view.showRebateRecords(t.getC());
    }

    @Override
    public void onFail(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

}
