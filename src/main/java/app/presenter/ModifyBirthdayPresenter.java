/*
 * Holds the WarningView that ModifyBirthdayCallback reads through its presenter reference on each
 * response.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.WarningView;

public final class ModifyBirthdayPresenter extends BasePresenter<WarningView> {

    public WarningView view;

    public ModifyBirthdayPresenter(WarningView modifyBirthdayView) {
        super();
        this.view = modifyBirthdayView;
    }
}
