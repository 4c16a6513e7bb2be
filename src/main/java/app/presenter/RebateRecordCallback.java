package app.presenter;

import com.elmefen.btbox.bean.CommonListBean;
import com.elmefen.btbox.bean.CommonListCallBack;
import com.elmefen.btbox.bean.RebateRecordBean;

import m0.k.c.g;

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
        g.e(t, "t");
        presenter.view.showRebateRecords(t.getC());
    }

    @Override
    public void onFail(final String msg) {
        g.e(msg, "msg");
        presenter.view.showToast(msg);
    }

}
