/*
 * Holds the MakeMoneyTaskView that MakeMoneyTaskCallback reads through makeMoneyView to show tasks
 * for one tab or an error toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.MakeMoneyTaskView;

public final class MakeMoneyPresenter extends BasePresenter<MakeMoneyTaskView> {

    public MakeMoneyTaskView makeMoneyView;

    public MakeMoneyPresenter(MakeMoneyTaskView makeMoneyView) {
        this.makeMoneyView = makeMoneyView;
    }

}
