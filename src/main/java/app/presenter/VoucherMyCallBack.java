/*
 * Receives the user's voucher result for VoucherMyPresenter. On success, the bean's d payload goes
 * to showMyVoucher on the presenter's view; on failure, the message is shown as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.VoucherMyBean;

public final class VoucherMyCallBack extends CommonNewCallBack<CommonNewBean<VoucherMyBean>> {

    public final VoucherMyPresenter presenter;

    public VoucherMyCallBack(VoucherMyPresenter voucherMyPresenter) {
        this.presenter = voucherMyPresenter;
    }

    @Override
    public void onData(CommonNewBean<VoucherMyBean> t) {
        presenter.view.showMyVoucher(t.getD());
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }
}
