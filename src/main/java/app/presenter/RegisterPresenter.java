/*
 * Holds the RegisterView that RegisterCallback reads through registerView to show a registration
 * result or an error toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.PlatformMoneyView;
import app.view.RegisterView;

public class RegisterPresenter extends BasePresenter<PlatformMoneyView> {

    public RegisterView registerView;
    public RegisterPresenter(RegisterView registerView) {
        this.registerView = registerView;
    }

}
