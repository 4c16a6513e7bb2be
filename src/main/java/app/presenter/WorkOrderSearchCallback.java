/*
 * Forwards a search response to the view of a WorkOrderSearchPresenter: success passes the value
 * from getD to showWorkOrderSearch, and failure shows the message as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.WorkOrderSearchBean;

import kotlin.jvm.internal.Intrinsics;

public final class WorkOrderSearchCallback extends CommonNewCallBack<CommonNewBean<WorkOrderSearchBean>> {

    /**
     * The presenter's view field is read each time a result arrives, so the view held at that
     * moment receives it.
     */
    public final WorkOrderSearchPresenter presenter;

    public WorkOrderSearchCallback(WorkOrderSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onData(CommonNewBean<WorkOrderSearchBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        presenter.view.showWorkOrderSearch(t.getD());
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }
}
