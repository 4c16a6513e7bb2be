/*
 * Forwards a VideoBean response to the VideoPresenter's VideoView2: the getD() payload goes to
 * showVideo, and a failure message goes to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.VideoBean;

import app.view.VideoView2;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCallback extends CommonNewCallBack<CommonNewBean<VideoBean>> {
    public final VideoPresenter presenter;

    @Override
    public void onData(CommonNewBean<VideoBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final VideoView2 view = presenter.view;
        // A null getD() fails the check below before showVideo runs, so the view only sees
        // non-null beans.
        final VideoBean t2 = t.getD();
        Intrinsics.checkNotNullExpressionValue(t2, "t.d");
        view.showVideo(t2);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

    public VideoCallback(VideoPresenter videoPresenter) {
        super();
        this.presenter = videoPresenter;
    }
}
