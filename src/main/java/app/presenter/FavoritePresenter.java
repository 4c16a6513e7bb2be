/*
 * Sends a collect request for one item, identified by model and model id, on behalf of a user, and
 * reports the outcome through a ToastView.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.ToastView;
import app.http.request.ApiRequest;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;

public final class FavoritePresenter extends BasePresenter<ToastView> {

    public ToastView view;

    /**
     * Collect results go to this ToastView's showToast2, and failures go to its showToast.
     */
    public FavoritePresenter(ToastView collectionView) {
        this.view = collectionView;
    }

    /**
     * modelId is sent under the key model_id, while uid and model keep their names. Each call
     * builds and executes a new request, so calling this twice sends two requests.
     */
    public void collect(String uid,String model,String modelId){
        ApiRequest httpRequest = new ApiRequest("/cdcloud/collection/collect");
        httpRequest.addParam("uid", uid);
        httpRequest.addParam("model", model);
        httpRequest.addParam("model_id", modelId);
        httpRequest.execute(new CommonNewCallBack<CommonNewBean<Object>>() {
            @Override
            public void onFail(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onData(CommonNewBean<Object> t) {
                // Only getB from the response is shown; the rest of the bean is ignored.
                view.showToast2(t.getB());
            }
        });
    }
}
