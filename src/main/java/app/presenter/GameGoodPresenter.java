/*
 * Sends a like for a comment as a JSON body through Base64Http.postHttpNew and reports the outcome
 * to a SuccessView2. likeComment null-checks its arguments, builds the JSON from the app id in
 * AppApplication plus the caller's ids, and posts it with Object as the expected result type. On
 * success the server message is shown; on error that message appears as a toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.ResponseCallback;
import app.view.SuccessView2;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.utils.Base64Http;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameGoodPresenter extends BasePresenter<SuccessView2> {

    public SuccessView2 gameGoodView;

    public GameGoodPresenter(SuccessView2 gameGoodView) {
        this.gameGoodView = gameGoodView;
    }

    public final void likeComment(String uid,String username,String gid,String commentId) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        // If JSON building throws, the stack trace is printed, no request is sent and the view
        // gets no callback at all.
        try {
            JSONObject json = new JSONObject();
            json.put("appid", AppApplication.appId);
            json.put("uid", uid);
            json.put("username", username);
            json.put("gid", gid);
            // The comment id goes out under the key comments_id, not commentId.
            json.put("comments_id", commentId);

            // The body is the JSON text; because the result type is Object, the success payload is
            // never used below.
            Base64Http.postHttpNew("http://api.service.example/cdcloud/Comments/good",json.toString(), Object.class, new ResponseCallback<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    // Only msg reaches the view; data is not null-checked and is ignored.
                    gameGoodView.showSuccess(msg);
                }

                @Override
                public void onError(String msg, String code) {
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    Intrinsics.checkNotNullParameter(code, "code");
                    // code is null-checked but not shown; the user sees only msg.
                    gameGoodView.showToast(msg);
                }
            });
        } catch (JSONException e){
            e.printStackTrace();
        }
    }
}
