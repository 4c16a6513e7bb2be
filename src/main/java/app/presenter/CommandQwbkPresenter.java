/*
 * Stores a QwbkView in the public field view; no request or view call is made here.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.QwbkView;

public final class CommandQwbkPresenter extends BasePresenter<QwbkView> {

    public QwbkView view;

    public CommandQwbkPresenter(QwbkView commandQwbkView) {
        this.view = commandQwbkView;
    }
}
