/*
 * Submits a comment to the /cdcloud/Comments/commit endpoint and reports back through a
 * ProgressView. submitComment checks its five arguments and puts them, plus the device id as
 * appid, into a form map. It then runs an ApiRequest whose callback shows the response's b text as
 * progress, or the failure message as a toast.
 */
package app.presenter;

import android.content.Context;

import app.base.BasePresenter;
import app.http.HttpConfig;
import app.http.request.ApiRequest;
import app.http.request.HttpRequest;
import app.view.ProgressView;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Objects;

public final class CommentPresenter2 extends BasePresenter<ProgressView> {

    public ProgressView commentView;

    /**
     * Every argument must be non-null; a null one throws before any map or request is built.
     */
    public final void submitComment(String uid, String username, String gid, String pid, String content) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(pid, "pid");
        Intrinsics.checkNotNullParameter(content, "content");
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("username", username);
        params.put("gid", gid);
        // Fails fast if the application instance is not yet set, before the static deviceId is
        // read as appid.
        Objects.requireNonNull(AppApplication.instance);
        params.put("appid", AppApplication.deviceId);
        params.put("pid", pid);
        params.put("content", content);
        Context context = HttpConfig.context;
        HttpRequest<ApiRequest> request = new ApiRequest("/cdcloud/Comments/commit");
        request.params(params);
        ((ApiRequest) request).execute(new CommonCallBack<CommonBean<Object>>() {
            @Override
            public void onData(CommonBean<Object> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // The view is read when the response arrives, not when the request was made.
                ProgressView view = CommentPresenter2.this.commentView;
                String message = t.getB();
                // A null b throws here instead of reaching showProgress.
                Intrinsics.checkNotNullExpressionValue(message, "t.b");
                view.showProgress(message);
            }

            @Override
            public void onFail(String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                CommentPresenter2.this.commentView.showToast(msg);
            }
        });
    }

    public CommentPresenter2(ProgressView commentView) {
        super();
        this.commentView = commentView;
    }
}
