/*
 * Forwards a VideoRecordBean from a CommonNewBean response to the VideoRecordPresenter's view
 * through showVideoRecord, and shows a failure message as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.VideoRecordBean;

import app.view.VideoRecordView;
import kotlin.jvm.internal.Intrinsics;

public final class VideoRecordCallback extends CommonNewCallBack<CommonNewBean<VideoRecordBean>> {
    public final VideoRecordPresenter presenter;

    @Override
    public void onData(CommonNewBean<VideoRecordBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final VideoRecordView view = presenter.view;
        // The getD() payload must be non-null; the check below throws otherwise and
        // showVideoRecord is not called.
        final VideoRecordBean t2 = t.getD();
        Intrinsics.checkNotNullExpressionValue(t2, "t.d");
        view.showVideoRecord(t2);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

    public VideoRecordCallback(VideoRecordPresenter videoRecordPresenter) {
        super();
        this.presenter = videoRecordPresenter;
    }
}
