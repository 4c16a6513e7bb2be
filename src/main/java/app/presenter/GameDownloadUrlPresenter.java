/*
 * Fetches the download data for one game and hands the resulting GameDownloadUrlBean to a
 * DownloadUrlView. requestDownload builds an ApiRequest with raised timeouts, adds the game id and
 * the app-wide cpsUser value, and executes it. The anonymous callback forwards success data to
 * showDownloadUrl and the error text to showToast, reading gameDownloadUrlView only when the
 * response arrives.
 */
package app.presenter;

import android.content.Context;

import app.base.BasePresenter;
import app.http.HttpConfig;
import app.http.callback.ResponseCallback;
import app.http.request.ApiRequest;
import app.view.DownloadUrlView;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.GameDownloadUrlBean;

import kotlin.jvm.internal.Intrinsics;

public final class GameDownloadUrlPresenter extends BasePresenter<DownloadUrlView> {

    public DownloadUrlView gameDownloadUrlView;

    public final void requestDownload(String gid) {
        // A null gid throws here, before any request is built.
        Intrinsics.checkNotNullParameter(gid, "gid");
        Context context = HttpConfig.context;
        ApiRequest request = new ApiRequest("/cdcloud/one/game");
        // One value of 60 is applied to the read, write and connect timeouts alike, in whatever
        // unit ApiRequest uses for these fields.
        long timeout = 60;
        request.readTimeout = timeout;
        request.writeTimeout = timeout;
        request.connectTimeout = timeout;
        request.addParam("gid",gid);
        // cpsUser is read from the static AppApplication field at call time, so whatever value it
        // holds at this moment is sent.
        request.addParam("cpsuser", AppApplication.cpsUser);
        request.execute(new ResponseCallback<GameDownloadUrlBean>(){
            @Override
            public void onSuccess(GameDownloadUrlBean data) {
                Intrinsics.checkNotNullParameter(data, "data");
                gameDownloadUrlView.showDownloadUrl(data);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // errCode is ignored; only the message reaches the view.
                Intrinsics.checkNotNullParameter(errMsg, "errMsg");
                gameDownloadUrlView.showToast(errMsg);
            }
        });

    }

    public GameDownloadUrlPresenter(DownloadUrlView gameDownloadUrlView) {
        this.gameDownloadUrlView = gameDownloadUrlView;
    }
}
