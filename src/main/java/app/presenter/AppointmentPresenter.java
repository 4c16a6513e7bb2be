/*
 * Sends game appointment requests for the current user and reports each response to a StatusView.
 * appointGame and reAppointGame each build an ApiRequest on their own endpoint path. They add the
 * static AppApplication.uid and the given gid, then execute the request with an anonymous
 * callback. On success the callback passes the response's getB() string to showStatus, and on
 * failure it shows the message as a toast.
 */
package app.presenter;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;

import app.base.BasePresenter;
import app.http.request.ApiRequest;
import app.http.request.HttpRequest;
import app.view.StatusView;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentPresenter extends BasePresenter<StatusView> {
    /**
     * Set by the constructor; public and not final, and the callbacks read it when the response
     * arrives, so a replaced view gets later results.
     */
    public StatusView view;

    /**
     * gid must be non-null; the check fails fast before any request is built.
     */
    public final void appointGame(final String gid) {
        Intrinsics.checkNotNullParameter(gid, "gid");
        HttpRequest<ApiRequest> builder = new ApiRequest("/cdcloud/gamehall/appointment");
        // The uid is read from the static field at call time, not when the presenter is created.
        builder.addParam("uid", AppApplication.uid);
        builder.addParam("gid", gid);
        builder.execute(new CommonCallBack<CommonBean<Object>>() {

            @Override
            public void onData(CommonBean<Object> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // A null getB() fails the expression check below, so showStatus is never given
                // null.
                final StatusView view = AppointmentPresenter.this.view;
                final String t2 = t.getB();
                Intrinsics.checkNotNullExpressionValue(t2, "t.b");
                view.showStatus(t2);
            }

            @Override
            public void onFail(String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                // This view is the outer presenter field, since the local declared in onData is
                // not in scope here.
                view.showToast(msg);
            }
        });
    }

    /**
     * Same flow as appointGame, but against the re_appointment path; success and failure are
     * handled the same way.
     */
    public final void reAppointGame(final String gid) {
        Intrinsics.checkNotNullParameter(gid, "gid");
        HttpRequest<ApiRequest> builder = new ApiRequest("/cdcloud/gamehall/re_appointment");
        builder.addParam("uid", AppApplication.uid);
        builder.addParam("gid", gid);
        builder.execute(new CommonCallBack<CommonBean<Object>>() {

            @Override
            public void onData(CommonBean<Object> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                final StatusView view = AppointmentPresenter.this.view;
                final String t2 = t.getB();
                Intrinsics.checkNotNullExpressionValue(t2, "t.b");
                view.showStatus(t2);
            }

            @Override
            public void onFail(String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                view.showToast(msg);
            }
        });
    }

    public AppointmentPresenter(StatusView appointmentGameView) {
        super();
        Intrinsics.checkNotNullParameter(appointmentGameView, "appointmentGameView");
        this.view = appointmentGameView;
    }
}
