/*
 * Holds the WelfareHdView that WelfareHdCallBack reads through the public view field when a
 * response arrives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.WelfareHdView;

public final class GameDetailWelfareHdPresenter extends BasePresenter<WelfareHdView> {

    public WelfareHdView view;

    public GameDetailWelfareHdPresenter(WelfareHdView gameDetailWelfareHdView) {
        this.view = gameDetailWelfareHdView;
    }
}
