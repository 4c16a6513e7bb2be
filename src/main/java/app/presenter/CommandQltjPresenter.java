/*
 * Holds the QltjView that QltjCallBack reads through the public view field when data arrives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.QltjView;

public final class CommandQltjPresenter extends BasePresenter<QltjView> {

    public QltjView view;

    public CommandQltjPresenter(QltjView commandQltjView){
        this.view = commandQltjView;
    }
}
