/*
 * Routes a list response to the OlgView of an OlgPresenter: the list in d goes to showOlgs and a
 * failure text goes to showToast.
 */
package app.presenter;

import app.view.OlgView;
import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.OlgBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OlgCallBack extends CommonListNewCallBack<CommonListNewBean<OlgBean>> {
    public final OlgPresenter presenter;
    public OlgCallBack(OlgPresenter presenter) {this.presenter = presenter;}
    /**
     * The list is passed on unchanged, including when it is empty; only a null response or null
     * list throws.
     */
    @Override
    public void onData(CommonListNewBean<OlgBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        OlgView view = presenter.view;
        List<OlgBean> d = t.getD();
        Intrinsics.checkExpressionValueIsNotNull(d, "t.d");
        view.showOlgs(d);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        presenter.view.showToast(msg);
    }
}
