package app.presenter;

import app.base.BasePresenter;
import app.view.RebateRecordView;

import m0.k.c.g;

/**
 * 返利
 */
public final class RebateRecordPresenter extends BasePresenter<RebateRecordView> {

    public RebateRecordView view;

    public RebateRecordPresenter(final RebateRecordView rebateRecordView) {
        g.e(rebateRecordView, "rebateRecordView");
        this.view = rebateRecordView;
    }

}
