/*
 * Passes a CommonListNewBean response to the presenter's GoodView. Its d list of GoodHeadBean goes
 * to showGoodHeads, and a failure message goes to showToast.
 */
package app.presenter;

import app.view.GoodView;
import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.GoodHeadBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GoodHeadCallback extends CommonListNewCallBack<CommonListNewBean<GoodHeadBean>> {

    @Override
    public void onData(CommonListNewBean<GoodHeadBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The view is read on each call, so the callback follows any later change to the
        // presenter's view field.
        GoodView view = this.presenter.view;
        List<GoodHeadBean> heads = t.getD();
        // Only null is rejected; an empty list is passed on as is.
        Intrinsics.checkNotNullExpressionValue(heads, "t.d");
        view.showGoodHeads(heads);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        GoodPresenter goodPresenter = this.presenter;
        goodPresenter.view.showToast(msg);
    }

    public final GoodPresenter presenter;
    public GoodHeadCallback(GoodPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
