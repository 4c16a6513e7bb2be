/*
 * Relays a CommonListNewBean<NewGameAppointmentBean> response to the presenter's
 * NewGameAppointmentView: a failure message becomes a toast, and the list in d goes to
 * showNewGameAppointments.
 */
package app.presenter;

import app.view.NewGameAppointmentView;
import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.NewGameAppointmentBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NewGameAppointmentListCallBack extends CommonListNewCallBack<CommonListNewBean<NewGameAppointmentBean>> {
    /**
     * The presenter, not its view, is stored, so each call reaches whatever view
     * NewGameAppointmentPresenter holds at that moment.
     */
    public final NewGameAppointmentPresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonListNewBean<NewGameAppointmentBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        NewGameAppointmentView newGameAppointmentView = this.presenter.view;
        List<NewGameAppointmentBean> d = t.getD();
        // A null list throws here, while an empty list is delivered as is.
        Intrinsics.checkNotNullExpressionValue(d, "t.d");
        newGameAppointmentView.showNewGameAppointments(d);
    }

    public NewGameAppointmentListCallBack(NewGameAppointmentPresenter newGameAppointmentPresenter) {
        this.presenter = newGameAppointmentPresenter;
    }
}
