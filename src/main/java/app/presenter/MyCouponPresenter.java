/*
 * Requests a user's coupons from the my_deduction endpoint and shows the result on its CouponView.
 * loadMyCoupons sends username, page number and type as parameters, then an inline callback passes
 * the d payload to showCoupon or a failure text to showToast.
 */
package app.presenter;

import android.content.Context;

import app.base.BasePresenter;
import app.http.HttpConfig;
import app.view.CouponView;
import app.http.request.ApiRequest;
import app.http.request.HttpRequest;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.MyCouponBean;
import kotlin.jvm.internal.Intrinsics;

public final class MyCouponPresenter extends BasePresenter<CouponView> {
    public CouponView view;
    /**
     * The code argument is sent as the pagecode parameter and type as type, both as decimal text;
     * for example type 1 and code 3 send type "1" and pagecode "3".
     */
    public final void loadMyCoupons(String username, int type, int code) {
        Intrinsics.checkParameterIsNotNull(username, "username");
        Context context = HttpConfig.context;
        HttpRequest<ApiRequest> httpRequest = new ApiRequest("/cdcloud/deduction/my_deduction");
        httpRequest.addParam("username", username);
        HttpRequest httpRequest2 = (ApiRequest)httpRequest;
        // The username must be non-null or the method throws before this point.
        httpRequest2.addParam("pagecode", String.valueOf(code));
        HttpRequest httpRequest3 = (ApiRequest)httpRequest2;
        httpRequest3.addParam("type", String.valueOf(type));
        ((ApiRequest)httpRequest3).execute(new CommonNewCallBack<CommonNewBean<MyCouponBean>>() {
            // A null response or null d throws, so showCoupon never receives null.
            @Override
            public void onData(CommonNewBean<MyCouponBean> t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                CouponView view = MyCouponPresenter.this.view;
                MyCouponBean d = t.getD();
                Intrinsics.checkExpressionValueIsNotNull(d, "t.d");
                view.showCoupon(d);
            }

            // The failure text is shown as a toast; a null text throws instead.
            @Override
            public void onFail(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                MyCouponPresenter.this.view.showToast(msg);
            }
        });
    }

    /**
     * The null check names the parameter myCouponView, so that name is what appears in the
     * exception message.
     */
    public MyCouponPresenter(CouponView couponView) {
        super();
        Intrinsics.checkParameterIsNotNull(couponView, "myCouponView");
        this.view = couponView;
    }
}
