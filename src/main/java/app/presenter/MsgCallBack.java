/*
 * Relays a CommonNewBean<MsgBean> response to the presenter's MsgView: a failure message becomes a
 * toast, and the d payload goes to showMsg.
 */
package app.presenter;

import app.view.MsgView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.MsgBean;
import kotlin.jvm.internal.Intrinsics;

public final class MsgCallBack extends CommonNewCallBack<CommonNewBean<MsgBean>> {
    /**
     * Read through on each call, so results reach the view the presenter holds at that time.
     */
    public final MsgPresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonNewBean<MsgBean>  t) {
        Intrinsics.checkNotNullParameter(t, "t");
        MsgView msgView = this.presenter.view;
        MsgBean d = t.getD();
        // Throws if d is null, so showMsg never receives null.
        Intrinsics.checkNotNullExpressionValue(d, "t.d");
        msgView.showMsg(d);
    }

    public MsgCallBack(MsgPresenter msgPresenter) {
        this.presenter = msgPresenter;
    }
}
