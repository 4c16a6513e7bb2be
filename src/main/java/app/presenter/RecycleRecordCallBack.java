/*
 * Receives the recycle record result for RecycleRecordPresenter. On success, the bean's c payload
 * goes to showRecycleRecord on the presenter's view; on failure, the message is shown as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;
import com.elmefen.btbox.bean.RecycleRecordBean;

public final class RecycleRecordCallBack extends CommonCallBack<CommonBean<RecycleRecordBean>> {

    public final RecycleRecordPresenter presenter;

    public RecycleRecordCallBack(RecycleRecordPresenter recycleRecordPresenter) {
        this.presenter = recycleRecordPresenter;
    }

    @Override
    public void onData(CommonBean<RecycleRecordBean> t) {
        presenter.view.showRecycleRecord(t.getC());
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }
}
