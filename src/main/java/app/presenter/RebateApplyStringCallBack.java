/*
 * Relays a CommonBean<Object> response to a RebateApplyApplyPresenter's TitleView: a failure
 * message becomes a toast, and the b string becomes the title through showTitle.
 */
package app.presenter;

import app.view.TitleView;
import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class RebateApplyStringCallBack extends CommonCallBack<CommonBean<Object>> {
    /**
     * Bound to RebateApplyApplyPresenter, not RebateApplyPresenter, so results go to its
     * TitleView.
     */
    public final RebateApplyApplyPresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonBean<Object>  t) {
        Intrinsics.checkNotNullParameter(t, "t");
        TitleView TitleView = this.presenter.view;
        String b = t.getB();
        // Throws if b is null, and any c payload is ignored.
        Intrinsics.checkNotNullExpressionValue(b, "t.b");
        TitleView.showTitle(b);
    }

    public RebateApplyStringCallBack(RebateApplyApplyPresenter rebateApplyApplyPresenter) {
        this.presenter = rebateApplyApplyPresenter;
    }
}
