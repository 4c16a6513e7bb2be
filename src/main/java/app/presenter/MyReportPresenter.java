/*
 * Holds the MyReportView that MyReportCallBack reads to show toasts and report data.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.MyReportView;
import kotlin.jvm.internal.Intrinsics;

public final class MyReportPresenter extends BasePresenter<MyReportView> {
    public MyReportView view;

    /**
     * Throws on a null view.
     */
    public MyReportPresenter(MyReportView myReportView) {
        Intrinsics.checkNotNullParameter(myReportView, "myReportView");
        view = myReportView;
    }
}
