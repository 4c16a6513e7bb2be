/*
 * Sends a my-appointments list response to the AppointmentView held by its MyAppointmentPresenter:
 * the list from getD() goes to showAppointments, and a failure message goes to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.MyAppointmentBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 我的预约列表
 */
public final class MyAppointmentCallback extends CommonListNewCallBack<CommonListNewBean<MyAppointmentBean>> {

    public final MyAppointmentPresenter presenter;

    public MyAppointmentCallback(final MyAppointmentPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onData(final CommonListNewBean<MyAppointmentBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The view is taken from the presenter at this moment, not captured when the callback was
        // made.
        presenter.view.showAppointments(t.getD());
    }

    @Override
    public void onFail(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

}
