/*
 * Cancels several collected items in one server call and reports the outcome to a UrlView.
 * batchCancel posts the user id, an item type, a string of item ids and a count to the
 * batch-cancel endpoint. On success the callback passes the response's getB value to showUrl; on
 * failure the message goes to showToast.
 */
package app.presenter;

import android.content.Context;

import app.base.BasePresenter;
import app.view.UrlView;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;

public final class MyCollectionDelPresenter extends BasePresenter<UrlView> {
    public UrlView view;

    public final void batchCancel(String uid, String type, String ids, String num) {
        Context appContext = app.http.HttpConfig.context;
        app.http.request.HttpRequest<app.http.request.ApiRequest> httpRequest = new app.http.request.ApiRequest("/cdcloud/collection/batch_cancel");
        httpRequest.addParam("uid", uid);
        // The type argument is sent under the key model, and ids under model_ids.
        httpRequest.addParam("model", type);
        httpRequest.addParam("model_ids", ids);
        httpRequest.addParam("num", num);
        httpRequest.execute(new CommonNewCallBack<CommonNewBean<Object>>() {
            @Override
            public void onData(CommonNewBean<Object> t) {
                UrlView urlView = MyCollectionDelPresenter.this.view;
                String message = t.getB();
                urlView.showUrl(message);
            }

            @Override
            public void onFail(String msg) {
                MyCollectionDelPresenter.this.view.showToast(msg);
            }
        });
    }

    public MyCollectionDelPresenter(UrlView myCollectionDelView) {
        super();
        this.view = myCollectionDelView;
    }
}
