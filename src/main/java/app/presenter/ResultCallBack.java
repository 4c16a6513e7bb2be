/*
 * Reports a request outcome to the view of a ViewBindingPresenter, tagging each success with the
 * index given at construction.
 */
package app.presenter;

import app.view.ResponseCallback;

public class ResultCallBack implements ResponseCallback {

    public final ViewBindingPresenter presenter;
    public final int index;

    public ResultCallBack(ViewBindingPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void onError(String msg, String code) {
        // The error code is dropped; only the message is shown.
        presenter.view.showToast(msg);
    }

    @Override
    public void onSuccess(Object data, String msg) {
        // data is ignored: showCodeMessage receives the stored index and the server message, so a
        // callback built with index 1 reports under 1.
        presenter.view.showCodeMessage(index,msg);
    }
}
