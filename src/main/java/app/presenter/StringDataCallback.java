/*
 * Forwards a string response to the view of an UploadUserPicPresenter, showing the value from getC
 * as a hint on success and the message as a toast on failure. It extends CommonCallBack over
 * CommonBean, unlike the callbacks here that read getB or getD from CommonNewBean.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;

import kotlin.jvm.internal.Intrinsics;

public final class StringDataCallback extends CommonCallBack<CommonBean<String>> {

    public final UploadUserPicPresenter presenter;

    public StringDataCallback(UploadUserPicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onData(CommonBean<String> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        presenter.view.showHint(t.getC());
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }
}
