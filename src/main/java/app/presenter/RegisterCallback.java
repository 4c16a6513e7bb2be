/*
 * Adapts a RegisterBean response to the RegisterView of a RegisterPresenter: success passes both
 * the bean and the message to showRegisterResult, and an error shows only the message. No null
 * checks run here, so nulls reach the view as they come.
 */
package app.presenter;

import app.view.ResponseCallback;

import com.elmefen.btbox.bean.RegisterBean;

public class RegisterCallback implements ResponseCallback<RegisterBean> {

    public final RegisterPresenter presenter;

    public RegisterCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg, String d) {
        presenter.registerView.showToast(msg);
    }

    @Override
    public void onSuccess(RegisterBean data, String msg) {
        presenter.registerView.showRegisterResult(data,msg);
    }
}
