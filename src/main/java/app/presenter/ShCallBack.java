/*
 * Shows the getB value of a reply as loading text on the view of a RecycleShPresenter, or shows
 * the failure message as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;

public final class ShCallBack extends CommonCallBack<CommonBean<Object>> {

    public final RecycleShPresenter presenter;

    public ShCallBack(RecycleShPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonBean<Object> t) {
        // Only getB is used; the rest of the CommonBean is dropped.
        presenter.view.showLoadingText(t.getB());
    }
}
