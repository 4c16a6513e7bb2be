/*
 * Requests one game's details from the server and hands them to a GameDetailView. getGameDetail
 * puts the user id, the game id, the device IMEI read through the given context and a source value
 * on an ApiRequest. It then runs the request with a callback. On success the callback casts the
 * response's getD value to GameDetailBean and passes it to showGameDetail; on failure it sends the
 * message to showToast.
 */
package app.presenter;

import android.content.Context;

import app.base.BasePresenter;
import app.image.DeviceUtils;
import app.view.GameDetailView;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.GameDetailBean;

public final class GameDetailPresenter extends BasePresenter<GameDetailView> {
    public GameDetailView view;

    public final void getGameDetail(Context context, String uid, String gid, String from) {
        Context appContext = app.http.HttpConfig.context;
        app.http.request.HttpRequest<app.http.request.ApiRequest> httpRequest = new app.http.request.ApiRequest("/cdcloud/game/gameDetails");
        httpRequest.addParam("uid", uid);
        httpRequest.addParam("gid", gid);
        httpRequest.addParam("imei", DeviceUtils.getImei(context));
        // The from argument goes out under the key form.
        httpRequest.addParam("form", from);
        httpRequest.execute(new CommonNewCallBack<CommonNewBean<GameDetailBean>>() {
            @Override
            public void onData(CommonNewBean<GameDetailBean> t) {
                GameDetailPresenter.this.view.showGameDetail((GameDetailBean) t.getD());
            }

            @Override
            public void onFail(String msg) {
                GameDetailPresenter.this.view.showToast(msg);
            }
        });
    }

    public GameDetailPresenter(GameDetailView gameDetailView) {
        super();
        this.view = gameDetailView;
    }
}
