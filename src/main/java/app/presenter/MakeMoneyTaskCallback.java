/*
 * Delivers a task list response for one tab to the MakeMoneyTaskView of a MakeMoneyPresenter,
 * passing the stored tab index and the value from getC to showMakeMoneyTasks; failures become a
 * toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListBean;
import com.elmefen.btbox.bean.CommonListCallBack;
import com.elmefen.btbox.bean.MakeMoneyTaskBean;

import kotlin.jvm.internal.Intrinsics;

public final class MakeMoneyTaskCallback extends CommonListCallBack<CommonListBean<MakeMoneyTaskBean>> {

    public final MakeMoneyPresenter presenter;
    /**
     * Fixed per callback instance, so when tabs 0 and 1 load at once, each response comes back
     * tagged with the tab whose request it answers, whatever order they finish in.
     */
    public final int tabIndex;

    public MakeMoneyTaskCallback(MakeMoneyPresenter presenter, int tabIndex) {
        this.presenter = presenter;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onData(CommonListBean<MakeMoneyTaskBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        presenter.makeMoneyView.showMakeMoneyTasks(tabIndex,t.getC());
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.makeMoneyView.showToast(msg);
    }
}
