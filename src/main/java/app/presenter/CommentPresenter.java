/*
 * Builds and sends the comments request itself and hands the outcome to its CommentView.
 * loadComments adds the fixed type1 parameter, the app's deviceId as appid, and the caller's gid,
 * uid and page number, then executes the request with an inline callback. A success passes the
 * CommentBean to showComment, and a failure passes its message to showToast.
 */
package app.presenter;

import android.content.Context;

import app.base.BasePresenter;
import app.http.HttpConfig;
import app.http.callback.RequestCallback;
import app.view.CommentView;
import app.http.request.ApiRequest;
import app.http.request.HttpRequest;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.CommentBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class CommentPresenter extends BasePresenter<CommentView> {
    public CommentView view;

    /**
     * Parameters are added in a fixed order; uid and gid must be non-null or this throws before
     * any request is built.
     */
    public final void loadComments(String uid, String gid, int pagecode) {
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        Intrinsics.checkParameterIsNotNull(gid, "gid");
        Context context = HttpConfig.context;
        HttpRequest<ApiRequest> httpRequest = new ApiRequest("/cdcloud/comments/get");
        httpRequest.addParam("type1", "1");
        HttpRequest httpRequest2 = (ApiRequest)httpRequest;
        // Throws a NullPointerException when stateHolder is null, so no request is sent until that
        // application state exists.
        Objects.requireNonNull(AppApplication.stateHolder);
        httpRequest2.addParam("appid", AppApplication.deviceId);
        HttpRequest httpRequest3 = (ApiRequest)httpRequest2;
        httpRequest3.addParam("gid", gid);
        HttpRequest httpRequest4 = (ApiRequest)httpRequest3;
        httpRequest4.addParam("uid", uid);
        HttpRequest httpRequest5 = (ApiRequest)httpRequest4;
        // The page number is sent as text, for example pagecode 2 becomes the parameter value "2".
        httpRequest5.addParam("pagecode", String.valueOf(pagecode));
        ((ApiRequest)httpRequest5).execute(new RequestCallback<CommentBean>() {
            // The numeric failure code is dropped; only the message reaches the view, and a null
            // message throws instead of showing a toast.
            @Override
            public void onFail(int code, String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "errMsg");
                CommentPresenter.this.view.showToast(msg);
            }

            // A null CommentBean throws here rather than reaching showComment.
            @Override
            public void onSuccess(CommentBean data) {
                CommentBean bean = (CommentBean) data;
                Intrinsics.checkParameterIsNotNull(bean, "data");
                CommentPresenter.this.view.showComment(bean);
            }
        });
    }

    public CommentPresenter(CommentView commentView) {
        super();
        Intrinsics.checkParameterIsNotNull(commentView, "commentView");
        this.view = commentView;
    }
}
