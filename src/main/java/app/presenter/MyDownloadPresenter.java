/*
 * Holds the MyDownloadView that MyDownloadCallBack reads to show results or a failure toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.MyDownloadView;
import kotlin.jvm.internal.Intrinsics;

public final class MyDownloadPresenter extends BasePresenter<MyDownloadView> {
    public MyDownloadView view;
    /**
     * Throws on a null view; the view field remains public and can be replaced.
     */
    public MyDownloadPresenter(MyDownloadView myDownloadView) {
        super();
        Intrinsics.checkParameterIsNotNull(myDownloadView, "myDownloadView");
        this.view = myDownloadView;
    }
}
