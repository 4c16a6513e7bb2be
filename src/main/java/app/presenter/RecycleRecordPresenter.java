/*
 * Holds the RecycleRecordView that RecycleRecordCallBack reads when a result arrives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.RecycleRecordView;

public final class RecycleRecordPresenter extends BasePresenter<RecycleRecordView> {
    public RecycleRecordView view;

    public RecycleRecordPresenter(RecycleRecordView recycleRecordView) {
        view = recycleRecordView;
    }
}
