package app.presenter;

import app.view.ResponseCallback;
import com.elmefen.btbox.bean.RegisterBean;

public class RegisterCallBack implements ResponseCallback {

    public final RegisterPresenter presenter;

    public RegisterCallBack(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg,String code) {
        presenter.registerView.showToast(msg);
    }

    /**
     * data must be a RegisterBean or the cast throws. A null reaches showRegisterResult unchecked.
     */
    @Override
    public void onSuccess(Object data,String msg) {
        RegisterBean registerBean = (RegisterBean) data;
        presenter.registerView.showRegisterResult(registerBean, msg);
    }
}
