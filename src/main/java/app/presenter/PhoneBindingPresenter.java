/*
 * Holds the ErrorMessageView that both PhoneBindingCallback classes read to show success or error
 * messages.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.ErrorMessageView;

public final class PhoneBindingPresenter extends BasePresenter<ErrorMessageView> {

    public ErrorMessageView view;

    public PhoneBindingPresenter(ErrorMessageView phoneBindingView) {
        super();
        this.view = phoneBindingView;
    }
}
