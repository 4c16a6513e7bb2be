/*
 * Reports a CommonNewBean response to the presenter's WarningView: the b string goes to
 * showWarning, a failure message goes to showToast, and the d payload is never read.
 */
package app.presenter;

import app.view.WarningView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class ModifyBirthdayCallback extends CommonNewCallBack<CommonNewBean<Object>> {

    @Override
    public void onData(CommonNewBean<Object> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        WarningView view = this.presenter.view;
        String warning = t.getB();
        // A null b throws here, so showWarning always gets a non-null string.
        Intrinsics.checkNotNullExpressionValue(warning, "t.b");
        view.showWarning(warning);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        ModifyBirthdayPresenter birthdayPresenter = this.presenter;
        birthdayPresenter.view.showToast(msg);
    }

    public final ModifyBirthdayPresenter presenter;

    public ModifyBirthdayCallback(ModifyBirthdayPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
