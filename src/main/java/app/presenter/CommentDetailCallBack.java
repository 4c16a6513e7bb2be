/*
 * Routes a comment-detail response to the CommentDetailView of a CommentDetailPresenter. Unlike
 * the CommonNewBean callbacks, this envelope carries its payload in c, which goes to
 * showCommentDetail; a failure text goes to showToast.
 */
package app.presenter;

import app.view.CommentDetailView;
import com.elmefen.btbox.bean.CommentDetailBean;
import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class CommentDetailCallBack extends CommonCallBack<CommonBean<CommentDetailBean>> {
    public final CommentDetailPresenter presenter;
    public CommentDetailCallBack(CommentDetailPresenter presenter) {this.presenter = presenter;}
    /**
     * Takes the payload from c, not d; a null response or null c throws before the view is
     * reached.
     */
    @Override
    public void onData(CommonBean<CommentDetailBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        CommentDetailView view = presenter.view;
        CommentDetailBean d = t.getC();
        Intrinsics.checkExpressionValueIsNotNull(d, "t.c");
        view.showCommentDetail(d);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        presenter.view.showToast(msg);
    }
}
