/*
 * Relays a CommonListBean<RebateApplyBean> response to the presenter's RebateApplyView: a failure
 * message becomes a toast, and the list read from c, not d, goes to showRebateApplies.
 */
package app.presenter;

import app.view.RebateApplyView;
import com.elmefen.btbox.bean.CommonListBean;
import com.elmefen.btbox.bean.CommonListCallBack;
import com.elmefen.btbox.bean.RebateApplyBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RebateApplyListCallBack extends CommonListCallBack<CommonListBean<RebateApplyBean>> {
    /**
     * The stored presenter is read on each call, so its current view gets the result.
     */
    public final RebateApplyPresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonListBean<RebateApplyBean>  t) {
        Intrinsics.checkNotNullParameter(t, "t");
        RebateApplyView rebateApplyView = this.presenter.view;
        List<RebateApplyBean> c = t.getC();
        // A null list throws here, while an empty list still reaches showRebateApplies.
        Intrinsics.checkNotNullExpressionValue(c, "t.c");
        rebateApplyView.showRebateApplies(c);
    }

    public RebateApplyListCallBack(RebateApplyPresenter rebateApplyPresenter) {
        this.presenter = rebateApplyPresenter;
    }
}
