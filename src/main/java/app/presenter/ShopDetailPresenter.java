/*
 * Loads the details of one trade and shows them on a ShopDetailView. loadShopDetail builds an
 * ApiRequest on the transaction details endpoint with the current user id and the given trade id,
 * then executes it. Its anonymous callback passes getC() to showShopDetail, or the error text to
 * showToast.
 */
package app.presenter;

import android.content.Context;

import app.base.BasePresenter;
import app.view.ShopDetailView;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;
import com.elmefen.btbox.bean.ShopDetailBean;

import app.http.request.HttpRequest;
import app.http.request.ApiRequest;
import kotlin.jvm.internal.Intrinsics;

/**
 * 交易详情
 */
public final class ShopDetailPresenter extends BasePresenter<ShopDetailView> {

    public ShopDetailView view;

    public ShopDetailPresenter(final ShopDetailView shopDetailView) {
        Intrinsics.checkNotNullParameter(shopDetailView, "shopDetailView");
        this.view = shopDetailView;
    }

    /**
     * tid must be non-null, or an exception is thrown before any request is built.
     */
    public final void loadShopDetail(final String tid) {
        Intrinsics.checkNotNullParameter(tid, "tid");
        Context context = app.http.HttpConfig.context;
        HttpRequest<ApiRequest> httpRequest = new ApiRequest("/cdcloud/transaction/details");
        // The user id always comes from AppApplication.userId; only the trade id is supplied by
        // the caller.
        httpRequest.addParam("uid", AppApplication.userId);
        httpRequest.addParam("transaction_id", tid);
        httpRequest.execute(new CommonCallBack<CommonBean<ShopDetailBean>>() {

            @Override
            public void onData(final CommonBean<ShopDetailBean> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                view.showShopDetail(t.getC());
            }

            @Override
            public void onFail(final String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                view.showToast(msg);
            }
        });
    }

}
