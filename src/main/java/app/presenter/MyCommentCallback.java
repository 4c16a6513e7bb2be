/*
 * Passes a comment response to the MyCommentView of a MyCommentPresenter: success sends the value
 * from getD to showMyComment, and failure shows the message as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.MyCommentBean;

import kotlin.jvm.internal.Intrinsics;

public final class MyCommentCallback extends CommonNewCallBack<CommonNewBean<MyCommentBean>> {

    /**
     * myCommentView is read through this reference at response time, so a view set on the
     * presenter after the request still receives the result.
     */
    public final MyCommentPresenter presenter;

    public MyCommentCallback(MyCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onData(CommonNewBean<MyCommentBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        presenter.myCommentView.showMyComment(t.getD());
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.myCommentView.showToast(msg);
    }

}
