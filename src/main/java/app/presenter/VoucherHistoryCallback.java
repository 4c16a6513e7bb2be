/*
 * Passes a voucher exchange history response to the view of a VoucherHistoryPresenter: getD() goes
 * to showVoucherHistory on success, and the message goes to showToast on failure.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.VoucherHistoryBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 代金券兑换列表
 */
public final class VoucherHistoryCallback extends CommonNewCallBack<CommonNewBean<VoucherHistoryBean>> {

    public final VoucherHistoryPresenter presenter;

    public VoucherHistoryCallback(final VoucherHistoryPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onData(final CommonNewBean<VoucherHistoryBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Looks up presenter.view at response time, so the presenter's view must be set by then.
        presenter.view.showVoucherHistory(t.getD());
    }

    @Override
    public void onFail(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }
}
