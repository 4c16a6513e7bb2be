/*
 * Delivers the result of an ad-image request to the view held by an AdImagePresenter: a successful
 * response's payload goes to showAdImage, and a failure message goes to showToast.
 */
package app.presenter;

import app.view.AdImageView;
import com.elmefen.btbox.bean.AdImageBean;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class AdImageCallBack extends CommonNewCallBack<CommonNewBean<AdImageBean>> {
    public final AdImagePresenter presenter;
    public AdImageCallBack(AdImagePresenter presenter) {this.presenter = presenter;}
    /**
     * Unwraps the d payload; a null response or a null d throws before the view is called, so
     * showAdImage never receives null.
     */
    @Override
    public void onData(CommonNewBean<AdImageBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        AdImageView view = presenter.view;
        AdImageBean d = t.getD();
        Intrinsics.checkExpressionValueIsNotNull(d, "t.d");
        view.showAdImage(d);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        presenter.view.showToast(msg);
    }
}
