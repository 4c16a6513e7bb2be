/*
 * Reports a CommonNewBean response to the presenter's NoticeView2: the b string goes to
 * showNotice, a failure message goes to showToast, and the d payload is never read.
 */
package app.presenter;

import app.view.NoticeView2;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class VideoParseCallback extends CommonNewCallBack<CommonNewBean<Object>> {

    @Override
    public void onData(CommonNewBean<Object> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        NoticeView2 view = this.presenter.view;
        String notice = t.getB();
        // A null b throws here instead of reaching showNotice.
        Intrinsics.checkNotNullExpressionValue(notice, "t.b");
        view.showNotice(notice);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        VideoParsePresenter parsePresenter = this.presenter;
        parsePresenter.view.showToast(msg);
    }

    public final VideoParsePresenter presenter;

    public VideoParseCallback(VideoParsePresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
