/*
 * Holds the WelfareCodeView that WelfareLbCodeCallBack reads through the public view field to show
 * a code.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.WelfareCodeView;

public final class WelfareLbGetPresenter extends BasePresenter<WelfareCodeView> {

    public WelfareCodeView view;

    public WelfareLbGetPresenter(WelfareCodeView welfareLbGetView) {
        this.view = welfareLbGetView;
    }
}
