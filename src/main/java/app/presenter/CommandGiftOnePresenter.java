/*
 * Holds the ResultView that CommandGiftOneCallback reads from its presenter reference on each
 * response.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.ResultView;

public final class CommandGiftOnePresenter extends BasePresenter<ResultView> {

    public ResultView view;

    public CommandGiftOnePresenter(ResultView commandGiftOneView) {
        super();
        this.view = commandGiftOneView;
    }
}
