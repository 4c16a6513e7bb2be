/*
 * Requests the money-saving card user info for a username and forwards the result to its
 * SpecialCardInfoView. On success, the d payload goes to showSpecialCardInfo; on failure, the
 * message goes to showToast. The callback is an anonymous class that reads the presenter's view
 * field when the response arrives.
 */
package app.presenter;

import android.content.Context;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.SpecialCardInfoBean;

import app.base.BasePresenter;
import app.http.HttpConfig;
import app.http.request.ApiRequest;
import app.http.request.HttpRequest;
import app.view.SpecialCardInfoView;

public final class SpecialCardInfoPresenter extends BasePresenter<SpecialCardInfoView> {
    public SpecialCardInfoView view;

    public SpecialCardInfoPresenter(SpecialCardInfoView specialCardInfoView) {
        view = specialCardInfoView;
    }

    public final void queryCardInfo(String username) {
        Context context = HttpConfig.context;
        HttpRequest<ApiRequest> httpRequest = new ApiRequest("/cdcloud/moneysavingcard/shq_user_info");
        httpRequest.addParam("u", username);
        ((ApiRequest) httpRequest).execute(new CommonNewCallBack<CommonNewBean<SpecialCardInfoBean>>() {

            @Override
            public void onData(CommonNewBean<SpecialCardInfoBean> commonNewBean) {
                // The view field is read at response time, not at request time, so reassigning it
                // before the response arrives sends the result to the new view.
                view.showSpecialCardInfo(commonNewBean.getD());
            }

            @Override
            public void onFail(String msg) {
                view.showToast(msg);
            }
        });
    }
}
